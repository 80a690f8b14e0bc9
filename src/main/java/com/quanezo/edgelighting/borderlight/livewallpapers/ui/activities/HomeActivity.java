/*
 * Builds the home screen: it binds the toolbar views, wires their clicks to HomeMenuListener and
 * HomeActionListener, and loads a banner. It also prepares the exit dialog and places a
 * ThemeFragment in the frame. Back only opens that dialog, and stopping the activity broadcasts a
 * restart request to the live wallpaper.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import ads.AdManager;
import app.binding.ToolbarBinding;
import app.onboarding.ThemeFragment;
import app.theme.listeners.BroadcastIntents;
import app.theme.listeners.HomeActionListener;
import app.theme.listeners.HomeMenuListener;
import base.BaseActivity;

/**
 * The home screen: the theme list, rate, share and the menu in the toolbar, and the new-theme
 * button. Back asks before leaving.
 */
public class HomeActivity extends BaseActivity {
    public static boolean isFirstOpen = true;
    public long lastClickTime = 0;
    public int screenWidth = 0;
    public Dialog adDialog;
    public ToolbarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ImageView imageShare = findViewById(R.id.imageShare);
        ImageView imageRate = findViewById(R.id.imageRate);
        binding = new ToolbarBinding(findViewById(R.id.homeRoot), findViewById(R.id.imageMenu), imageShare, imageRate,
                findViewById(R.id.animationView), findViewById(R.id.frameLayout), findViewById(R.id.linearLayout),
                findViewById(R.id.relativeLayout2), findViewById(R.id.toolbar));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // getMetrics gives the app's area, which can be smaller than the real display size
        // SplashActivity stores.
        screenWidth = displayMetrics.widthPixels;

        // Each listener class serves several views, told apart only by the number passed with the
        // activity.
        binding.imageMenu.setOnClickListener(new HomeMenuListener(this, 1));
        imageShare.setOnClickListener(new HomeMenuListener(this, 0));
        imageRate.setOnClickListener(new HomeActionListener(this, 0));
        binding.animationView.setOnClickListener(new HomeActionListener(this, 1));
        AdManager.loadBanner(this, binding.linearLayout);

        // Built once here and reused by every back press; its exit and stay buttons reuse the same
        // listener classes with index 2.
        adDialog = new Dialog(this);
        adDialog.setContentView(R.layout.dialog_exit);
        adDialog.findViewById(R.id.btnExit).setOnClickListener(new HomeMenuListener(this, 2));
        adDialog.findViewById(R.id.btnStay).setOnClickListener(new HomeActionListener(this, 2));

        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new ThemeFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity by itself.
        adDialog.show();
    }

    // ThemeFragment stops the live wallpaper's drawing on every resume; leaving home starts it again.
    @Override
    protected void onStop() {
        super.onStop();
        sendBroadcast(BroadcastIntents.buildBroadcastIntent("actionsetlivewallpaper", "actionStoplivewallpaper", "run"));
    }
}
