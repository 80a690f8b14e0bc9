/*
 * Java concatenation turns null into "null", so concat(null, "x") gives "nullx".
 */
package app.text;

/** Text helpers. */
public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
