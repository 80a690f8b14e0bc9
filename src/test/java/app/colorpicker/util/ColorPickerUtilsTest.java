/*
 * Tests ColorPickerUtils on real views. One helper is a recursive id search that looks only below
 * the view it starts from. The other is a clamp that pulls a touch point onto the palette's edge.
 * A laid-out 200 by 100 picker is treated as a circle, and touches beyond its rim must still pick
 * the fully saturated colour on that side. A picker whose palette is an image is instead searched
 * for the edge of its opaque pixels.
 */
package app.colorpicker.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void findsViewsInsideChildrenButNeverTheRoot() {
        LinearLayout root = new LinearLayout(context);
        root.setId(1);
        FrameLayout frame = new FrameLayout(context);
        TextView text = new TextView(context);
        text.setId(2);
        frame.addView(text);
        root.addView(frame);
        // The text, two levels down, is found through the frame.
        assertSame(text, ColorPickerUtils.findViewByIdRecursive(root, 2));
        // The root's own id 1 is not matched, since only its children are searched.
        assertNull(ColorPickerUtils.findViewByIdRecursive(root, 1));
        // Started from the text itself, which has no children, the search finds nothing.
        assertNull(ColorPickerUtils.findViewByIdRecursive(text, 2));
    }

    @Test
    public void roundPaletteClampsToItsCircle() {
        ColorPickerView picker = layOut(new ColorPickerView(context, null));
        // The circle is centred at (100, 50) with radius 50, half the 100-pixel height; (200, 50)
        // lies 100 to the right, so it is pulled in to (150, 50).
        assertEquals(new Point(150, 50), ColorPickerUtils.clampToCircle(picker, new Point(200, 50)));
        // (120, 40) is about 22 from the centre, inside the radius, so it comes back unchanged.
        assertEquals(new Point(120, 40), ColorPickerUtils.clampToCircle(picker, new Point(120, 40)));
        // a drag past each side of the rim picks the full colour there: right red, down, left, up
        int[][] drags = {{250, 50, 0}, {100, 150, 90}, {-50, 50, 180}, {100, -50, 270}};
        for (int[] drag : drags) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state; each
            // move lands 50 to 100 pixels outside the circle.
            picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, drag[0], drag[1], 0));
            float[] hsv = new float[3];
            Color.colorToHSV(picker.getColor(), hsv);
            // The hue may be off by up to 3 degrees and the saturation by 0.02.
            assertEquals(drag[2], hsv[0], 3);
            assertEquals(1, hsv[1], 0.02);
        }
    }

    @Test
    public void otherPalettesAreSearchedForTheirEdge() {
        // A 200 by 100 image whose columns 0 to 149 are opaque red and 150 to 199 transparent.
        int[] pixels = new int[200 * 100];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 200 < 150 ? Color.RED : Color.TRANSPARENT;
        }
        ColorPickerView picker = new ColorPickerView(context, null);
        picker.palette.setImageDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(pixels, 200, 100, Bitmap.Config.ARGB_8888)));
        layOut(picker);
        // (190, 50) lies in the transparent band on the centre's row, so the result stays on row
        // 50 and moves left onto the red.
        Point edge = ColorPickerUtils.clampToCircle(picker, new Point(190, 50));
        assertEquals(50, edge.y);
        // Any x from 147 to 149 passes, so the edge may be found up to three pixels inside the
        // last opaque column.
        assertTrue("x " + edge.x, edge.x >= 147 && edge.x < 150);
    }

    private static ColorPickerView layOut(ColorPickerView picker) {
        // Exact 200 by 100 specs followed by a layout give the picker its size, from which the
        // clamp's centre and radius come.
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 100);
        return picker;
    }
}
