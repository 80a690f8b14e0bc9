/*
 * Treats exactly 0 and 1 as known values and rejects every other integer.
 */
package app.schema;

public final class EnumValueVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new EnumValueVerifier();

    @Override
    public final boolean isKnownValue(int value) {
        return value == 0 || value == 1;
    }
}
