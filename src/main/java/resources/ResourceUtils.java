/*
 * Picks a colour state list for one styled attribute. It prefers the attribute's resource
 * reference when there is one, and otherwise reads the value held in the attributes themselves.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Resource helpers. */
public final class ResourceUtils {
    /** The colour state list at an index of the attributes, from a colour resource or a plain colour. */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // A resource ID of 0 never names a resource, so the 0 default marks an attribute that
        // holds a literal colour or nothing rather than a reference.
        int resourceId = attributes.getResourceId(index, 0);
        return resourceId != 0 ? context.getColorStateList(resourceId) : attributes.getColorStateList(index);
    }
}
