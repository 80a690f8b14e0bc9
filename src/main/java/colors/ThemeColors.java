/*
 * resolveColor looks up a colour attribute in a view's theme; layer blends two colours the way one
 * translucent layer is painted over another.
 */
package colors;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/** Colours of a view's theme. */
public final class ThemeColors {
    /** The colour that a theme attribute of the view's context holds. */
    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getSimpleName() + " needs attribute 0x" + Integer.toHexString(attr) + " in its theme");
        }
        // With resolveRefs true, a non-zero resourceId names a colour resource that getColor
        // loads; otherwise data holds the colour value itself.
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** Draws the overlay colour, its alpha scaled by overlayAlpha, over the background colour. */
    public static int layer(int background, int overlay, float overlayAlpha) {
        float top = Color.alpha(overlay) * overlayAlpha / 255f;
        float bottom = Color.alpha(background) / 255f * (1 - top);
        float alpha = top + bottom;
        // Reached when both colours are fully transparent, or when overlayAlpha is 0 over a
        // transparent background. Returning here avoids a division by zero below.
        if (alpha == 0) {
            return Color.TRANSPARENT;
        }
        // Each channel is weighted by top and bottom and divided by the combined alpha. Example:
        // black at full alpha, overlayAlpha 0.5, over opaque white gives top 0.5, bottom 0.5,
        // alpha 1. Red is then (0 + 127.5) / 1, rounded to 128, giving opaque grey 128.
        return Color.argb(Math.round(alpha * 255),
                Math.round((Color.red(overlay) * top + Color.red(background) * bottom) / alpha),
                Math.round((Color.green(overlay) * top + Color.green(background) * bottom) / alpha),
                Math.round((Color.blue(overlay) * top + Color.blue(background) * bottom) / alpha));
    }
}
