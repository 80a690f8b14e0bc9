/*
 * A Runnable whose constructor picks one of two jobs. For SplashActivity it opens
 * OnBoardingActivity and finishes the splash screen. For ThemeFragment it resets the applied
 * theme: it clears the adapter's selection and the system wallpaper, stops WindowManagerService if
 * it is running and turns off ChangeWindowManager, then redraws the rows of the stored theme id
 * and stores -1.
 */
package app.theme.listeners;

import android.app.WallpaperManager;
import android.content.Intent;

import com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices.WindowManagerService;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.OnBoardingActivity;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.SplashActivity;

import app.onboarding.ThemeFragment;
import app.adapters.ThemeAdapter;
import models.ThemeItem;
import prefs.ConfigReader;

public final class StartupOrResetTask implements Runnable {
    public final int mode;
    /**
     * A SplashActivity when mode is 0 and a ThemeFragment otherwise; run casts accordingly.
     */
    public final Object target;

    public StartupOrResetTask(SplashActivity target) {
        this.mode = 0;
        this.target = target;
    }

    public StartupOrResetTask(ThemeFragment target) {
        this.mode = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Intent intent = new Intent(splashActivity, OnBoardingActivity.class);
                splashActivity.startActivity(intent);
                // finish removes the splash from the back stack, so Back from onboarding does not
                // return to it.
                splashActivity.finish();
                break;
            default:
                ThemeFragment fragment = (ThemeFragment) this.target;
                ThemeAdapter themeAdapter = fragment.themeAdapter;
                int index = themeAdapter.selectedThemeId;
                // selectedThemeId is cleared before notifying, so the old row redraws as
                // unselected.
                themeAdapter.selectedThemeId = -1;
                themeAdapter.notifyItemChanged(index);
                fragment.otherWallpaperSet = true;
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(fragment.context);
                    // Failures while clearing the wallpaper are swallowed, and the reset
                    // continues.
                    wallpaperManager.clear();
                } catch (Exception e) {
                }
                fragment.otherWallpaperSet = true;
                // The stop intent carries the action test.action.stop, and ChangeWindowManager is
                // cleared only when the service was found running.
                if (fragment.isServiceRunning(WindowManagerService.class)) {
                    Intent stopIntent = new Intent(fragment.context, WindowManagerService.class);
                    stopIntent.setAction("test.action.stop");
                    fragment.requireContext().stopService(stopIntent);
                    ConfigReader.putBoolean("ChangeWindowManager", false, fragment.context);
                }
                int themeId = ConfigReader.getInt("id_theme", fragment.getContext());
                themeAdapter.selectedThemeId = -1;
                // Each row whose id equals the stored id_theme is redrawn, duplicates included;
                // id_theme is set to -1 only after this loop reads it.
                for (int i = 0; i < themeAdapter.themeList.size(); i++) {
                    if (((ThemeItem) themeAdapter.themeList.get(i)).id == themeId) {
                        themeAdapter.notifyItemChanged(i);
                    }
                }
                ConfigReader.putInt("id_theme", -1, fragment.getContext());
        }
    }

}
