/*
 * Adjusts the notch top value, which must be at least 50, and drags notchBottom and
 * notchRadiusBottom with it. The results are saved, mirrored in the activity and drawn on the Edge
 * preview. Setting notchBottomMovedByTop makes NotchBottomSeekListener ignore bottom-bar values
 * under the moved bottom until one reaches it.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class NotchTopSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public NotchTopSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ConfigReader.putString(activity, "holesharp", "No");

        // The previous top is read from the saved preference, so "notchtop" is written only after
        // both shifts below have used it.
        int oldTop = ConfigReader.getInt("notchtop", activity);

        if (progress >= 50) {
            // Keep the notch bottom within the new top width, shifting it by the change
            if (progress <= activity.notchBottom) {
                activity.notchBottomMovedByTop = true;
                ConfigReader.putInt("notchbottom", progress, activity);
                activity.notchBottom = progress;
            } else {
                // A bottom below the new top keeps its gap to the old top: old top 150, bottom 120
                // and new top 160 give bottom 130.
                int newBottom = progress - (oldTop - activity.notchBottom);
                if (newBottom >= 0) {
                    activity.notchBottomMovedByTop = true;
                    ConfigReader.putInt("notchbottom", newBottom, activity);
                    activity.notchBottom = newBottom;
                }
            }

            // The radius follows the same rule against the top, not the bottom. At or above the
            // new top it is cut to the top and its bar is reset to 0. Otherwise, top 150 to 160
            // moves radius 100 to 110.
            if (progress <= activity.notchRadiusBottom) {
                ConfigReader.putInt("notchradiusbottom", progress, activity);
                activity.binding.sbNotchRadiusBottom.setProgress(0);
                activity.notchRadiusBottom = progress;
            } else {
                int newRadiusBottom = progress - (oldTop - activity.notchRadiusBottom);
                if (newRadiusBottom >= 0) {
                    ConfigReader.putInt("notchradiusbottom", newRadiusBottom, activity);
                    activity.notchRadiusBottom = newRadiusBottom;
                }
            }

            ConfigReader.putInt("notchtop", progress, activity);
            activity.notchTop = progress;
            activity.binding.elvColorLight.setNotch(activity.notchEnabled, progress, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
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
