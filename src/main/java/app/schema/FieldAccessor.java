package app.schema;

/**
 * Exposes the source's f() value through ValueProvider.
 */
public final class FieldAccessor implements ValueProvider {
    public final com.google.android.gms.internal.ads.u1_2 source;

    public FieldAccessor(com.google.android.gms.internal.ads.u1_2 source) {
        this.source = source;
    }

    @Override
    public final Object getValue() {
        return this.source.f();
    }

    /**
     * Same value as getValue, typed as text.
     */
    public final String getText() {
        return this.source.f();
    }
}
