/*
 * Runs the edge light as a foreground service whose view sits in a system overlay window. The
 * first start command builds an Edge, binds its renderer to a WallpaperSettings sized to the
 * window, and loads every part of the theme. It then adds the view to the window manager and only
 * after that registers the broadcast receiver, which later reloads single parts through apply. The
 * edge field marks that the window is shown, so repeated starts add nothing and onDestroy only
 * tears down what was set up.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;

import app.wallpaper.WallpaperSettings;

/**
 * Shows the edge light over other apps, drawn from the working theme keys, as a foreground
 * service. "test.action.start" shows it; an "actionChangeWindowManager" broadcast reloads the part
 * named by its "ControlWindow" extra (All, Border, Color, Notch); stopping removes it.
 */
public class WindowManagerService extends Service {

    /**
     * Set only when the overlay is built; onDestroy uses it to remove the view.
     */
    public WindowManager windowManager;
    /**
     * Non-null from the overlay's setup until onDestroy; it gates both the one-time setup and the
     * teardown.
     */
    public Edge edge;
    /**
     * Wraps the Edge's renderer with the window's width and height; apply reads the theme through
     * it, so it must exist before the receiver is registered.
     */
    public WallpaperSettings settings;

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without this extra is ignored; an unknown value reaches apply and matches
            // none of its branches.
            String part = intent.getStringExtra("ControlWindow");
            if (part != null) {
                apply(part);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed brings a null intent.
        String action = intent == null ? "test.action.start" : intent.getAction();
        if ("test.action.stop".equals(action)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // "app_running" only says whether the editor is in front; its changes reach the overlay as
        // broadcasts.
        if ("app_running".equals(action)) {
            return START_STICKY;
        }
        // Called before the edge check, so every start other than stop and app_running posts the
        // notification again under id 1.
        startForeground(1, notification());
        // The overlay already exists, so the width and height extras of later starts are ignored.
        if (edge != null) {
            return START_STICKY;
        }
        // Overlay permission is granted at runtime only from Android M; without it the service
        // stops before touching the window manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics screen = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(screen);
        int width = intent == null ? 0 : intent.getIntExtra("width", 0);
        int height = intent == null ? 0 : intent.getIntExtra("height", 0);
        // A missing or zero extra falls back to the full display: with no extras on a 1080 by 2400
        // screen the window is 1080 by 2400.
        width = width > 0 ? width : screen.widthPixels;
        height = height > 0 ? height : screen.heightPixels;
        // Not focusable and not touchable, so input goes to the apps below; the layout flags let
        // the window span the status and navigation bar areas.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // Anchors the window at the screen's top-left corner, so the renderer's coordinates are
        // screen coordinates.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // y = 0 is the screen's top edge, beside the camera cut-out.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With no inset types to fit, the system does not shrink or shift the window away from
            // the bars.
            params.setFitInsetsTypes(0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // A more opaque overlay would block touches to the apps below it.
            params.alpha = 0.8f;
        }
        edge = new Edge(this);
        // Built and loaded before addView, so the first frame already shows the theme.
        settings = new WallpaperSettings(edge.renderer, this, width, height);
        apply("All");
        windowManager.addView(edge, params);
        // Registered last; onDestroy unregisters only when edge is set, which matches this order.
        registerReceiver(receiver, new IntentFilter("actionChangeWindowManager"));
        return START_STICKY;
    }

    /** Reloads a part of the theme from the working keys; the overlay has no background. */
    public void apply(String part) {
        // Border reloads shape and motion, Color the colours, Notch the notch, hole and infinity
        // cut-outs; All runs all six.
        boolean all = part.equals("All");
        if (all || part.equals("Border")) {
            settings.applyShape("actionChangeWindowManager");
            settings.applyMotion("actionChangeWindowManager");
        }
        if (all || part.equals("Color")) {
            settings.applyColors("actionChangeWindowManager");
        }
        if (all || part.equals("Notch")) {
            settings.applyNotch("actionChangeWindowManager");
            settings.applyHole("actionChangeWindowManager");
            settings.applyInfinity("actionChangeWindowManager");
        }
    }

    private Notification notification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values does nothing, so this
            // can run on every start; low importance makes it silent.
            NotificationChannel channel = new NotificationChannel("edge_light", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new Notification.Builder(this, "edge_light");
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.drawable.ic_notification).setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.edge_light_on)).build();
    }

    @Override
    public void onDestroy() {
        // Skipped when the service stopped before building the overlay, such as for missing
        // permission, since the receiver was never registered then.
        if (edge != null) {
            unregisterReceiver(receiver);
            windowManager.removeView(edge);
            edge = null;
        }
        super.onDestroy();
    }
}
