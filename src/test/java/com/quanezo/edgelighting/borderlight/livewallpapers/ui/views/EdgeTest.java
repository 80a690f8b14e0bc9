/*
 * Draws the Edge view off-screen with native graphics and reads single pixels to check its border:
 * the colour and band width set on its renderer, the top edge bending round a notch or a V drop, a
 * line round a circular hole, and sprites spaced along the sides. One Edge is kept for the whole
 * test, so each setting carries over to later frames until it is changed. drawn() lays the view
 * out again before every draw, so each frame reflects the latest setters. The last frame, which
 * mixes all the options, is saved only for viewing.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import render.EdgeShapeCallback;
import wallpaper.render.BitmapLoadTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgeTest {

    /** Lays the view out at width x height and draws it once. */
    public static Bitmap drawn(View view, int width, int height) {
        // EXACTLY specs force the given size whatever the view asks for, and layout at the origin
        // makes bitmap coordinates equal view coordinates.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        // A new ARGB_8888 bitmap is fully transparent, so any pixel the view does not paint reads
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int[] all(int color) {
        // Seven identical entries, so whichever slot a part of the border takes its colour from,
        // it shows this one.
        int[] colors = new int[7];
        Arrays.fill(colors, color);
        return colors;
    }

    @Test
    public void borderFollowsColoursAndSizeCutOutsAndSprites() throws Exception {
        Edge edge = new Edge(RuntimeEnvironment.getApplication());
        edge.renderer.setColors(all(Color.RED));
        edge.renderer.setSize(10);
        Bitmap frame = drawn(edge, 200, 300);
        // With size 10 on a 200x300 frame, x=5 lies inside the left band and y=5 inside the top
        // band.
        assertEquals(Color.RED, frame.getPixel(5, 150));
        assertEquals(Color.RED, frame.getPixel(100, 5));
        // x=15 is past the 10 px band, and (100,150) is the middle of the frame, so both stay
        // transparent.
        assertEquals(0, frame.getPixel(15, 150));
        assertEquals(0, frame.getPixel(100, 150));

        edge.renderer.setColors(all(Color.GREEN));
        edge.renderer.setSize(20);
        frame = drawn(edge, 200, 300);
        // Size 20 widens the band until it covers x=15; the size is then set back to 10 for the
        // cut-out checks.
        assertEquals(Color.GREEN, frame.getPixel(15, 150));
        edge.renderer.setSize(10);

        // Notch 80 wide at the top, 60 at its depth of 40: the top edge dips round it.
        edge.setNotch(true, 80, 60, 40, 0, 0);
        frame = drawn(edge, 200, 300);
        // (100,5) now falls inside the notch and stays clear, while (100,40), at the notch's
        // depth, carries the border.
        assertEquals(0, frame.getPixel(100, 5));
        assertEquals(Color.GREEN, frame.getPixel(100, 40));

        // A V drop 60 wide and 50 deep in place of the notch.
        edge.setNotch(false, 80, 60, 40, 0, 0);
        // The notch was switched off on the line above, so only the V shapes the top edge.
        edge.setInfility("infilityV", 60, 50, 0, 0);
        frame = drawn(edge, 200, 300);
        assertEquals(0, frame.getPixel(100, 5));
        // (100,47) lies near the 50 px tip of the V, and (60,5) lies on the straight top edge,
        // outside the V's 60 px span of 70 to 130 when it is centred at 100.
        assertEquals(Color.GREEN, frame.getPixel(100, 47));
        assertEquals(Color.GREEN, frame.getPixel(60, 5));

        // A circle centred at (100,150) with radius 30: the border passes through x=130 and leaves
        // the centre clear.
        edge.setHole("circle", 100, 150, 30, 0, 0);
        frame = drawn(edge, 200, 300);
        assertEquals(Color.GREEN, frame.getPixel(130, 150));
        assertEquals(0, frame.getPixel(100, 150));

        // A shape other than "line" puts its sprite along the border, with gaps between.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With AsyncTasks inline, the heart bitmap loads at once, and the idle below delivers its
        // result to EdgeShapeCallback before the next draw.
        new BitmapLoadTask(edge.getContext(), "heart", new EdgeShapeCallback(edge, "heart")).execute();
        shadowOf(Looper.getMainLooper()).idle();
        frame = drawn(edge, 200, 300);
        int lit = 0;
        // Counts green pixels down the left band from y=30 to y=269, away from the corners: a
        // solid line would light all 240, so any count strictly between 40 and 200 means sprites
        // with gaps.
        for (int y = 30; y < 270; y++) {
            lit += frame.getPixel(5, y) == Color.GREEN ? 1 : 0;
        }
        assertTrue("sprites drawn: " + lit, lit > 40 && lit < 200);

        // A frame with several colours, size 18, 40 px corners, a U drop and a rounded hole, drawn
        // at 360x640 and saved without any assertion.
        edge.renderer.setColors(new int[]{0xFFEB1111, 0xFF1A11EB, 0xFFEB11DA, 0xFF11D6EB, 0xFFEBDA11, 0xFF11EB37, 0xFFEB1111});
        edge.renderer.setSize(18);
        edge.renderer.setCorners(40, 40);
        edge.setInfility("infilityU", 70, 60, 20, 0);
        edge.setHole("round", 280, 70, 24, 16, 10);
        save(drawn(edge, 360, 640), "edge.png");
    }

    public static void save(Bitmap bitmap, String name) throws Exception {
        // The same folder rule as StartTest.screenshot: screenshots.dir, or target/screenshots if
        // it is unset.
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
