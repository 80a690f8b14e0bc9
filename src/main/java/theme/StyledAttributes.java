/*
 * Wraps Context.obtainStyledAttributes, passing all four arguments through unchanged.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Reads a component's attributes from its XML, its default style attribute and its default style. */
public final class StyledAttributes {
    public static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        // The returned TypedArray belongs to the caller, which must recycle it once the values are
        // read; indices into it follow the order of the styleable array.
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }
}
