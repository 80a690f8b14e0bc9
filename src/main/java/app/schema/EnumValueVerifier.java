package app.schema;

public final class EnumValueVerifier implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new EnumValueVerifier();

    @Override
    public final boolean isKnownValue(int i) {
        return i == 0 || i == 1;
    }
}
