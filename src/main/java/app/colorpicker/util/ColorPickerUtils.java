/*
 * Palette geometry helpers for a ColorPickerView. clampToCircle pulls a touch point back onto the
 * palette. It uses circle maths when the palette drawable is a RoundedDrawable. Otherwise it calls
 * findEdgePoint, which bisects toward the view centre using the colour the view reports at each
 * midpoint. findViewByIdRecursive searches a group's children by id.
 */
package app.colorpicker.util;

import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.skydoves.colorpickerview.ColorPickerView;

import drawables.RoundedDrawable;

public class ColorPickerUtils {

    // Halves the segment until the boundary of the transparent area is within 3 pixels
    public static Point findEdgePoint(ColorPickerView view, final Point pointInside, final Point pointOutside) {
        // The first point must lie on the transparent side and the second on the opaque side. A
        // transparent midpoint replaces the first point, and any other colour replaces the second.
        // Example: a 100 px gap shrinks to 50, 25, 12, 6, 3, so about five lookups.
        int distanceBetweenPoints =
                (int)
                        Math.sqrt(
                                (Math.abs(pointOutside.x - pointInside.x)
                                        * Math.abs(pointOutside.x - pointInside.x))
                                        + (Math.abs(pointOutside.y - pointInside.y)
                                        * Math.abs(pointOutside.y - pointInside.y)));
        if (distanceBetweenPoints <= 3) {
            return pointOutside;
        } else {
            Point halfwayPoint =
                    new Point(
                            (pointOutside.x + pointInside.x) / 2,
                            (pointOutside.y + pointInside.y) / 2);
            int color = view.getColorFromBitmap(halfwayPoint.x, halfwayPoint.y);
            // Only a colour equal to Color.TRANSPARENT moves the first point, so a partly
            // transparent pixel counts as opaque.
            if (color == Color.TRANSPARENT) {
                return findEdgePoint(view, halfwayPoint, pointOutside);
            } else {
                return findEdgePoint(view, pointInside, halfwayPoint);
            }
        }
    }

    /**
     * Only the children are searched, each through findViewById on its own subtree, so
     * sourceView's own id never matches and a non-group always gives null. The first child in
     * index order wins, and the unchecked cast means T must fit the view found.
     */
    public static <T extends View> T findViewByIdRecursive(View sourceView, int id) {
        if (!(sourceView instanceof ViewGroup)) {
            return null;
        } else {
            ViewGroup viewGroup = (ViewGroup) sourceView;
            int childCount = viewGroup.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View foundView = viewGroup.getChildAt(i).findViewById(id);
                if (foundView != null) {
                    return (T) foundView;
                }
            }

            return null;
        }
    }


    public static Point clampToCircle(ColorPickerView view,final Point pointOutside) {
        Point palettePoint = new Point(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
        boolean isRoundPicker = view.palette.getDrawable() != null && (view.palette.getDrawable() instanceof RoundedDrawable);
        if (isRoundPicker) {
            float centerX = view.getWidth() * 0.5f;
            float centerY = view.getHeight() * 0.5f;

            float dx = pointOutside.x - centerX;
            float dy = pointOutside.y - centerY;
            // The radius is half the smaller side. For example, a 200x100 view gives centre
            // (100,50) and radius 50, and the point (200,50) is scaled by 0.5 to (150,50).
            float radius = Math.min(centerX, centerY);

            // Pull points outside the circle back onto its edge
            double distance = Math.sqrt(dx * dx + dy * dy);
            if (distance > radius) {
                double scale = radius / distance;
                dx = (float) (dx * scale);
                dy = (float) (dy * scale);
            }

            return new Point((int) (dx + centerX), (int) (dy + centerY));
        }
        // The touch point goes first as the transparent end and the centre second, so the result
        // is the opaque side of the palette border.
        return findEdgePoint(view, pointOutside, palettePoint);
    }
}
