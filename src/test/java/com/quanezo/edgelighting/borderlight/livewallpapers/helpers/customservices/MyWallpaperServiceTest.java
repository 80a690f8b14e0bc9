/*
 * Runs the live wallpaper engine against a 200 by 300 bitmap and checks what it draws. The
 * finish_-prefixed keys that hold the saved theme get red borders on a blue background, while the
 * working keys hold green, so a red edge shows the engine reads the saved theme. Broadcasts then
 * stop the drawing loop, shown by no new frames being posted, and restart it, which reloads the
 * saved colours. AsyncTasks run inline and the main looper is idled after each step, so every
 * effect happens before the assertions.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import prefs.ConfigReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperServiceTest {

    /**
     * Every frame the engine draws lands here.
     */
    final Bitmap frame = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
    /**
     * Counts unlockCanvasAndPost calls, one per posted frame.
     */
    int posted;

    /** The engine's surface, drawing into frame. */
    class FrameHolder extends BaseSurfaceHolder {
        /**
         * Each lock hands out a fresh canvas over the same bitmap, so later frames overwrite
         * earlier ones.
         */
        @Override public Canvas lockCanvas() { return new Canvas(frame); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public void onUpdateSurface() { }
        @Override public void onRelayoutContainer() { }
        @Override public boolean onAllowLockCanvas() { return true; }
        @Override public boolean isCreating() { return false; }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        /**
         * Matches the bitmap's 200 by 300 size so drawing coordinates line up with its pixels.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 200, 300); }
    }

    /**
     * Writes one colour under all six colour keys, each with the given prefix.
     */
    static void colours(Context context, String prefix, String color) {
        for (String key : new String[]{"color1", "color2", "color3", "color5", "color6", "color4"}) {
            ConfigReader.putString(context, prefix + key, color);
        }
    }

    static void control(String value) {
        Intent intent = new Intent("actionsetlivewallpaper").putExtra("actionStoplivewallpaper", value);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper delivers the broadcast before the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void engineDrawsTheSavedThemeAndStopsAndRuns() {
        // AsyncTasks run on the calling thread, so anything the engine loads that way is ready
        // when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        // What saveAndFinish stores; the working keys hold another colour.
        colours(app, "finish_", "#FF0000");
        colours(app, "", "#00FF00");
        ConfigReader.putString(app, "finish_shape", "line");
        ConfigReader.putInt("finish_size", 10, app);
        ConfigReader.putInt("finish_background", 0, app);
        ConfigReader.putString(app, "finish_backgroundcolor", "#0000FF");
        ConfigReader.putString(app, "finish_holesharp", "No");

        WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        // Swaps in FrameHolder through reflection so the engine's drawing goes into frame.
        ReflectionHelpers.setField(engine, "mSurfaceHolder", new FrameHolder());
        // Reports the 200 by 300 surface, which the engine draws against.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 200, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, frame.getPixel(5, 150));
        // With a 10-pixel line, x = 15 is past the border, so it shows the blue background colour.
        assertEquals(Color.BLUE, frame.getPixel(15, 150));
        assertEquals(Color.BLUE, frame.getPixel(100, 150));

        control("stop");
        int frames = posted;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // No frame was posted during 300 ms, so the loop has stopped.
        assertEquals(frames, posted);

        // "run" restarts the loop and reloads the saved theme.
        colours(app, "finish_", "#FFFF00");
        control("run");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // More than five frames in 300 ms shows the loop is running again.
        assertTrue(posted > frames + 5);
        assertEquals(Color.YELLOW, frame.getPixel(5, 150));
    }
}
