/*
 * Looks up materialThemeOverlay through the view's attributes, default style attribute and default
 * style resource, and returns the context unchanged when none is set.
 */
package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

/** Wraps a context in the theme overlay that a component's style names in materialThemeOverlay. */
public final class ThemeOverlay {
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = attributes.getResourceId(0, 0);
        // Recycled once the id has been read, before the wrapper is built.
        attributes.recycle();
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
