/*
 * Checks that Radio.applyBackground shows a plain colour for type 0, an image file for type 2,
 * falling back to the colour when the file is absent, and the system wallpaper for type 1.
 * AsyncTasks run inline and the main looper is idled, so the decoded bitmap is on the view before
 * a pixel is read. A Robolectric shadow makes WallpaperManager.getDrawable return whatever
 * drawable the test has put in a static field.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RadioTest.SystemWallpaper.class)
public class RadioTest {

    /** The system wallpaper, which Robolectric's WallpaperManager cannot give on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaper {
        /**
         * Stays null until a test sets it, so getDrawable returns null before then.
         */
        public static Drawable drawable;

        @Implementation
        protected Drawable getDrawable() {
            return drawable;
        }
    }

    static Bitmap filled(int color) {
        // 40x60 px, so the pixel at (10,10) that shown() reads lies inside it.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static int shown(Radio radio, int type, String color, String link) {
        radio.applyBackground(type, color, link);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast expects a BitmapDrawable on the view in every case, so even a plain colour has
        // to be shown as a bitmap.
        return ((BitmapDrawable) radio.getDrawable()).getBitmap().getPixel(10, 10);
    }

    @Test
    public void showsTheColourTheImageFileOrTheSystemWallpaper() throws Exception {
        // AsyncTask background work runs on the calling thread, so the idle inside shown()
        // delivers the result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        Radio radio = new Radio(app, null);
        assertEquals(Color.GREEN, shown(radio, 0, "#00FF00", null));

        // A real PNG in the cache folder, whose path goes in as the link argument.
        File image = new File(app.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            filled(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(Color.RED, shown(radio, 2, "#00FF00", image.getPath()));
        // A path to a file that does not exist falls back to the colour argument, blue here.
        assertEquals(Color.BLUE, shown(radio, 2, "#0000FF", new File(app.getCacheDir(), "gone.png").getPath()));

        // A plain-colour wallpaper has no size of its own; WallpaperRenderTask halves each side.
        SystemWallpaper.drawable = new ColorDrawable(Color.YELLOW);
        // Type 1 ignores the colour argument: the green passed in is never shown, only the yellow
        // from the shadow.
        assertEquals(Color.YELLOW, shown(radio, 1, "#00FF00", null));
    }
}
