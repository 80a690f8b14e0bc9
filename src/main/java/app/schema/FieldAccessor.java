/*
 * Forwards to the wrapped TextHolder on every call, so getValue and getText return the same text
 * and nothing is cached.
 */
package app.schema;

import com.google.android.gms.internal.ads.TextHolder;

/**
 * Exposes the source's text through ValueProvider.
 */
public final class FieldAccessor implements ValueProvider {
    public final TextHolder source;

    public FieldAccessor(TextHolder source) {
        this.source = source;
    }

    @Override
    public final Object getValue() {
        return this.source.getText();
    }

    public final String getText() {
        return this.source.getText();
    }
}
