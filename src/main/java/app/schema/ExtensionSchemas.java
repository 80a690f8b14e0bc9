/*
 * LITE is created once, when the class loads; code that picks FULL gets null and must handle it.
 */
package app.schema;

import com.google.android.gms.internal.ads.ExtensionSchema;

/** Extension schemas of the two runtimes. Only the lite runtime is bundled, so FULL is null. */
public final class ExtensionSchemas {
    public static final ExtensionSchema LITE = new ExtensionSchema();
    public static final ExtensionSchema FULL = null;
}
