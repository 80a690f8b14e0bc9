/*
 * Adjusts the notch bottom value, keeping it between 50 and notchTop and dragging
 * notchRadiusBottom along with it. Accepted values are saved, mirrored in the activity and drawn
 * on the Edge preview. It cooperates with NotchTopSeekListener through notchBottomMovedByTop.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class NotchBottomSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public NotchBottomSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This is written on every step, even when the value below is rejected.
        ConfigReader.putString(activity, "holesharp", "No");

        int oldBottom = activity.notchBottom;
        // While notchBottomMovedByTop is true, only values at or above the current bottom clear it
        // and get through.
        if (progress >= oldBottom) {
            activity.notchBottomMovedByTop = false;
        }

        if (!activity.notchBottomMovedByTop) {
            if (progress >= 50 && progress <= activity.notchTop) {
                // A radius at or above the new bottom is cut to it and its bar is reset to 0. For
                // example, radius 100 and bottom 90 give radius 90.
                if (progress <= activity.notchRadiusBottom) {
                    activity.binding.sbNotchRadiusBottom.setProgress(0);
                    ConfigReader.putInt("notchradiusbottom", progress, activity);
                    activity.notchRadiusBottom = progress;
                } else {
                    // Otherwise the radius moves by the same amount as the bottom, keeping their
                    // gap: bottom 120 to 130 with radius 100 gives 110. A negative result leaves
                    // the radius alone, but the bottom still changes.
                    int newRadiusBottom = progress - (oldBottom - activity.notchRadiusBottom);
                    if (newRadiusBottom >= 0) {
                        ConfigReader.putInt("notchradiusbottom", newRadiusBottom, activity);
                        activity.notchRadiusBottom = newRadiusBottom;
                    }
                }

                ConfigReader.putInt("notchbottom", progress, activity);
                activity.notchBottom = progress;
                activity.binding.elvColorLight.setNotch(activity.notchEnabled, activity.notchTop, progress, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (ConfigReader.getBoolean("ChangeWindowManager",activity)) {
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
            activity.sendBroadcast(intent);
        }
    }
}
