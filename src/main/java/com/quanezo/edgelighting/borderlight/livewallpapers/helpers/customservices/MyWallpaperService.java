/*
 * Live wallpaper service whose engine repaints a bitmap renderer onto the wallpaper surface every
 * 30 ms through a main-thread Handler. The engine constructor reads the stored width and height,
 * builds the renderer and its settings, registers a receiver for "actionsetlivewallpaper"
 * broadcasts and queues the first draw. A broadcast either stops the loop or restarts it with
 * firstFrame set, so the next frame reapplies every settings group before drawing. Surface and
 * visibility callbacks resize the renderer or cancel and repost the draw task.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.Toast;
import prefs.ConfigReader;
import render.BitmapTarget;
import app.wallpaper.WallpaperSettings;


public class MyWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
            return new WallpaperEngine();
    }

    public class WallpaperEngine extends Engine {

        /**
         * The draw task and all its reposts go through this one handler, so removeCallbacks here
         * cancels every pending frame.
         */
        public final Handler handler = new Handler();
        public WallpaperSettings settings;
        public ControlReceiver receiver;
        /**
         * While true, the next drawFrame applies all settings groups once and then clears it.
         */
        public boolean firstFrame = true;
        public BitmapTarget renderer;

        public WallpaperEngine() {

            // Handler() binds to this thread's looper, so the posted task runs only after the
            // constructor returns and settings is set.
            handler.removeCallbacks(drawTask);
            handler.post(drawTask);
            receiver = new ControlReceiver();

            // Paired with unregisterReceiver in onDestroy.
            registerReceiver(receiver, new IntentFilter("actionsetlivewallpaper"));
            renderer = new BitmapTarget(getApplicationContext());

            // Result is not used; the lookup is still performed.
            getResources().getDimensionPixelSize(getResources().getIdentifier("navigation_bar_height", "dimen", "android"));


            // Field initializers such as "height = 0, width = 0" run before this constructor body,
            // so these reads are not overwritten even though the fields are declared lower down.
            width = ConfigReader.getInt("width", MyWallpaperService.this.getBaseContext());

            height = ConfigReader.getInt("height", MyWallpaperService.this.getBaseContext());

            // Settings get the stored dimensions, while the renderer is later resized to the real
            // surface size in onSurfaceChanged.
            settings = new WallpaperSettings(renderer, getApplicationContext(), width, height);

        }

        public int height = 0, width = 0;
        public boolean running = true;

        public class ControlReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!intent.getAction().equals("actionsetlivewallpaper"))
                    return;
                // Any extra value other than "stop" restarts drawing, and firstFrame makes that
                // frame reload every settings group.
                if (intent.getStringExtra("actionStoplivewallpaper").equals("stop")) {
                    handler.removeCallbacks(drawTask);
                    running = false;
                } else {
                    firstFrame = true;
                    handler.removeCallbacks(drawTask);
                    handler.postDelayed(drawTask, 1);
                    running = true;
                }
            }
        }

        // Redraws the wallpaper every 30 ms while running.
        public final Runnable drawTask = new Runnable() {
            @Override
            public void run() {
                // When running is false the task does not repost itself, so the loop stays idle
                // until the receiver posts it again.
                if (running) {
                    try {
                        drawFrame();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Removing before reposting keeps a single pending copy, even when the
                    // receiver or a visibility change has already queued one.
                    handler.removeCallbacks(drawTask);
                    handler.postDelayed(drawTask, 30);
                }
            }
        };


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            unregisterReceiver(receiver);


        }


        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (renderer != null) {
                // Matches the renderer to the actual surface size, which may differ from the
                // stored config values.
                renderer.resize(width, height);
            }
            super.onSurfaceChanged(holder, format, width, height);
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // The loop resumes only when a later visibility change or broadcast posts the task
            // again.
            handler.removeCallbacks(drawTask);
        }


        @Override
        public void onVisibilityChanged(boolean visible) {

            // The visible flag is not checked here; whether frames keep coming depends only on
            // running.
            handler.removeCallbacks(drawTask);
            handler.post(drawTask);
        }


        private void drawFrame() throws Throwable {
            final SurfaceHolder holder = getSurfaceHolder();
            // lockCanvas returns null when the surface is not ready, and the frame is then skipped
            // without posting anything.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                if (renderer != null) {
                    // All seven settings groups receive the same action string on this first pass.
                    if (firstFrame) {
                        settings.applyShape("actionFinishlivewallpaper");
                        settings.applyBackground("actionFinishlivewallpaper");
                        settings.applyHole("actionFinishlivewallpaper");
                        settings.applyInfinity("actionFinishlivewallpaper");
                        settings.applyNotch("actionFinishlivewallpaper");
                        settings.applyMotion("actionFinishlivewallpaper");
                        settings.applyColors("actionFinishlivewallpaper");
                        firstFrame = false;
                    }
                    renderer.draw(canvas);
                }
            }
            if (canvas != null) {
                try {
                    // If posting the canvas throws, a toast is shown and the next scheduled frame
                    // tries again.
                    holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    Toast.makeText(MyWallpaperService.this.getApplicationContext(), "installation failed", Toast.LENGTH_LONG).show();
                }

            }
        }
    }


}
