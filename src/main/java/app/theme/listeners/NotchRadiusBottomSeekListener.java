/*
 * Sets the notch's bottom radius from an inverted bar: the radius is notchBottom minus progress,
 * so progress 0 gives the full notchBottom. Accepted values are saved, mirrored and drawn on the
 * Edge preview. A finished drag broadcasts a "Notch" change when "ChangeWindowManager" is set.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class NotchRadiusBottomSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public NotchRadiusBottomSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ConfigReader.putString(activity, "holesharp", "No");

        // Progress above notchBottom is ignored entirely. For example, bottom 80 and progress 30
        // give radius 50.
        if (progress <= activity.notchBottom) {
            int radiusBottom = activity.notchBottom - progress;
            if (radiusBottom >= 0) {
                ConfigReader.putInt("notchradiusbottom", radiusBottom, activity);
                activity.notchRadiusBottom = radiusBottom;
                activity.binding.elvColorLight.setNotch(activity.notchEnabled, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, radiusBottom);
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
