/*
 * Records the real display size in EDGE_PREFS, then after a 1.5 second delay runs
 * StartupOrResetTask on a first run or SplashRunnable otherwise.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import app.theme.listeners.SplashRunnable;
import app.theme.listeners.StartupOrResetTask;
import base.BaseActivity;
import prefs.ConfigReader;

/**
 * The launcher screen. It stores the display size, then opens the onboarding until it has been
 * finished ("isFirstTime" is false from then on), and home afterwards.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The overlay service, the live wallpaper and the editor's crop frame read this size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include the system bar areas, the size that a full-screen overlay covers.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        ConfigReader.putInt("width", displayMetrics.widthPixels, this);
        ConfigReader.putInt("height", displayMetrics.heightPixels, this);

        // Only the onboarding writes "isFirstTime" (false), so an absent key means a first run.
        boolean isFirstTime = getSharedPreferences("EDGE_PREFS", MODE_PRIVATE).getBoolean("isFirstTime", true);
        // The first-run default must be true; ConfigReader.getBoolean returns false for an absent
        // key, hence the direct read above. The Handler posts to this thread's looper.
        new Handler().postDelayed(isFirstTime ? new StartupOrResetTask(this) : new SplashRunnable(this), 1500);
    }
}
