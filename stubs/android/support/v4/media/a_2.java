// Stand-in for a helper that R8 outlined into the support library's android.support.v4.media package (obfuscated a): a(s) is new StringBuilder(s).
package android.support.v4.media;

public class a_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
