/*
 * Routes a click to one of two actions chosen by the mode fixed at construction. In mode 0 it
 * checks whether this app's live wallpaper is current or WindowManagerService is running, and in
 * both outcomes the fragment's switch is unchecked. Only the running case posts a
 * StartupOrResetTask on the fragment after a short delay.
 */
package app.onboarding;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices.WindowManagerService;

import app.theme.listeners.StartupOrResetTask;

public final class EdgeLightClickListener implements View.OnClickListener {
    public final int mode;
    public final ThemeFragment fragment;

    public EdgeLightClickListener(ThemeFragment themeFragment, int mode) {
        this.mode = mode;
        this.fragment = themeFragment;
    }

    // Mode 0 turns the running edge light off; any other mode sets up the theme list.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ThemeFragment owner = this.fragment;

                // A click rejected by isClickTooFast is dropped without any feedback.
                if (owner.isClickTooFast()) {
                    return;
                }
                WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(owner.context).getWallpaperInfo();
                boolean serviceRunning = owner.isServiceRunning(WindowManagerService.class);
                // Since && binds tighter than ||, this reads as (current wallpaper is from this
                // package) or serviceRunning, so either one alone takes the disable path.
                if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(owner.context.getPackageName()) || serviceRunning) {
                    owner.binding.viewSwitch.setChecked(false);
                    Toast.makeText(owner.context, "Edge Light Disabled", Toast.LENGTH_SHORT).show();
                    // new Handler() binds to the looper of the thread that delivered the click, so
                    // the reset task runs back on that thread after 300 ms.
                    new Handler().postDelayed(new StartupOrResetTask(owner), 300L);
                    return;
                }

                // The earlier toast is cancelled before it is replaced, so repeated taps show one
                // message instead of queuing several.
                Toast toast = owner.toast;
                if (toast != null) {
                    toast.cancel();
                }
                owner.toast = Toast.makeText(owner.context, owner.getResources().getString(R.string.No_topic_selected), Toast.LENGTH_SHORT);
                owner.binding.viewSwitch.setChecked(false);
                owner.toast.show();
                return;
            default:
                this.fragment.setupThemeList(3);
                return;
        }
    }
}
