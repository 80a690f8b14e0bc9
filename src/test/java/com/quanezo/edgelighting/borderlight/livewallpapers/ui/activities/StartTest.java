/*
 * End-to-end launch test built on Robolectric. SplashActivity, once 1.5 s of main-looper time has
 * passed, has saved the display size and opened OnBoardingActivity; two Skip taps there lead to
 * HomeActivity, and a second splash then goes straight to HomeActivity. Screens are drawn with
 * native graphics in a fixed 360x640 dp xhdpi configuration. The helpers follow each activity
 * through the intent its predecessor started, so the test keeps the real order without a launcher.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import prefs.ConfigReader;

/** Starts the app from the splash screen as the launcher does, and saves a PNG of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    static void screenshot(Activity activity, String name) throws Exception {
        // Runs pending main-thread work first, so layout and posted updates are done before the
        // decor view is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view covers the whole window: 720x1280 px, which is 360x640 dp at xhdpi's
        // factor of 2.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder comes from the screenshots.dir system property, or target/screenshots if it
        // is unset; mkdirs creates it when absent, and its return value is not checked.
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Opens the activity that from started, which must be of the given class. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Each call takes the oldest intent not yet taken, so successive calls follow launch
        // order; if nothing was started, getComponent throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The child is built from the very intent the parent sent, so any extras reach it as they
        // would at runtime.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // After 1500 ms of main-looper time the splash must have moved on, so it has to be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstRunOpensOnboardingLaterRunsOpenHome() throws Exception {
        // AsyncTask background work then runs at once on the calling thread, and only its results
        // wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // the overlay service and the live wallpaper draw at the display size
        assertEquals(720, ConfigReader.getInt("width", app));
        // Both sizes are the 360x640 dp qualifier multiplied by 2 for xhdpi.
        assertEquals(1280, ConfigReader.getInt("height", app));

        OnBoardingActivity onboarding = opened(splash, OnBoardingActivity.class);
        screenshot(onboarding, "2-storage-permission");
        // The first Skip goes from the storage page to the overlay page without any permission
        // request.
        onboarding.findViewById(R.id.textViewSkip).performClick();
        screenshot(onboarding, "3-overlay-permission");
        onboarding.findViewById(R.id.textViewSkip).performClick();
        screenshot(opened(onboarding, HomeActivity.class), "4-home");

        // A second launch within the same test keeps the state saved by the first and must open
        // HomeActivity straight away.
        opened(splash(), HomeActivity.class);
    }
}
