/*
 * Sets the notch height. Each step saves "notchheight", mirrors it in notchHeight and redraws the
 * Edge preview's notch from the activity's other notch fields. A finished drag broadcasts a
 * "Notch" change when "ChangeWindowManager" is set.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class NotchHeightSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public NotchHeightSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every step also stores "No" under "holesharp", as each of the other notch listeners
        // does.
        ConfigReader.putString(activity, "holesharp", "No");

        ConfigReader.putInt("notchheight", progress, activity);
        activity.notchHeight = progress;
        activity.binding.elvColorLight.setNotch(activity.notchEnabled, activity.notchTop, activity.notchBottom, progress, activity.notchRadiusTop, activity.notchRadiusBottom);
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
