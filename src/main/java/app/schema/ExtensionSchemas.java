package app.schema;

import com.google.android.gms.internal.ads.wu;

/** Extension schemas of the two runtimes. Only the lite runtime is bundled, so FULL is null. */
public final class ExtensionSchemas {
    public static final wu LITE = new wu();
    public static final wu FULL = null;
}
