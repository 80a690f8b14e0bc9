/*
 * Starts the overlay service with a 200 by 300 size and checks the single Edge view it adds to the
 * window manager. Unlike the wallpaper, it draws from the unprefixed working keys and paints no
 * background. Broadcasts naming a part, Color or Notch, make the view reload that part, and
 * destroying the service removes the view. AsyncTasks run inline and the looper is idled after
 * each broadcast, so the view is current before it is drawn again.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.EdgeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import prefs.ConfigReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WindowManagerServiceTest {

    /**
     * Sends the change broadcast for one part and idles the main looper so it is handled before
     * the next step.
     */
    static void change(String part) {
        Intent intent = new Intent("actionChangeWindowManager").putExtra("ControlWindow", part);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overlayDrawsTheWorkingThemeFollowsChangesAndIsRemoved() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Makes Settings.canDrawOverlays report true for the service.
        ShadowSettings.setCanDrawOverlays(true);
        Context app = RuntimeEnvironment.getApplication();
        // Red under the six colour keys with no prefix, the working theme.
        MyWallpaperServiceTest.colours(app, "", "#FF0000");
        ConfigReader.putInt("size", 10, app);
        ConfigReader.putString(app, "shape", "line");

        Intent start = new Intent(app, WindowManagerService.class).setAction("test.action.start")
                .putExtra("width", 200).putExtra("height", 300);
        // create, then startCommand with flags 0 and start id 1, then idling, runs the service's
        // start path in full.
        ServiceController<WindowManagerService> controller = Robolectric.buildService(WindowManagerService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerService service = controller.get();
        // The service posted a foreground notification.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // Exactly one view was added: the Edge overlay.
        assertEquals(1, windows.getViews().size());
        Edge edge = (Edge) windows.getViews().get(0);
        // Draws the view into a fresh 200 by 300 bitmap.
        Bitmap frame = EdgeTest.drawn(edge, 200, 300);
        assertEquals(Color.RED, frame.getPixel(5, 150));
        // No background: the apps below stay visible.
        assertEquals(0, frame.getPixel(100, 150));

        // The sweep starts at the right and turns clockwise through the colours; the editor
        // stores its 4th colour under "color5", so it lights the left side's middle.
        MyWallpaperServiceTest.colours(app, "", "#00FF00");
        ConfigReader.putString(app, "color5", "#0000FF");
        change("Color");
        frame = EdgeTest.drawn(edge, 200, 300);
        // The right side's middle, where the sweep starts, shows green.
        assertEquals(Color.GREEN, frame.getPixel(195, 150));
        int left = frame.getPixel(5, 150);
        // The left middle blends toward its neighbours, so only near-pure blue is required: blue
        // above 240 and green below 15.
        assertTrue(Integer.toHexString(left), Color.blue(left) > 240 && Color.green(left) < 15);

        ConfigReader.putBoolean("checknotch", true, app);
        ConfigReader.putInt("notchtop", 80, app);
        ConfigReader.putInt("notchbottom", 60, app);
        ConfigReader.putInt("notchheight", 40, app);
        change("Notch");
        frame = EdgeTest.drawn(edge, 200, 300);
        // With the notch on, the top edge's middle is left unlit.
        assertEquals(0, frame.getPixel(100, 5));
        // At y = 40, the notch height, the line runs along the notch's lower side in green.
        assertEquals(Color.GREEN, frame.getPixel(100, 40));

        controller.destroy();
        // Destroying the service removes the overlay from the window manager.
        assertTrue(windows.getViews().isEmpty());
    }
}
