// Test class path only: Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which
// the SDK 35 jar lacks, so any WallpaperManager call threw NoClassDefFoundError without it.
package android.app.wallpaper;

/**
 * Has no members, because only the class resolving by name matters to the shadow.
 */
public final class WallpaperDescription {
}
