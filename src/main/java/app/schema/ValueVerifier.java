/*
 * Implementations answer true for a number their enum defines and false for any other.
 */
package app.schema;

/** Tells whether a number is one of an enum's known values. */
public interface ValueVerifier {
    boolean isKnownValue(int value);
}
