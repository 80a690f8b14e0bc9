/*
 * Sets the notch's top radius straight from the bar, with no limit against the other notch values.
 * Each step saves "notchradiustop", mirrors it in notchRadiusTop and redraws the Edge preview. A
 * finished drag broadcasts a "Notch" change when "ChangeWindowManager" is set.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class NotchRadiusTopSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public NotchRadiusTopSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ConfigReader.putString(activity, "holesharp", "No");

        ConfigReader.putInt("notchradiustop", progress, activity);
        activity.notchRadiusTop = progress;
        // setNotch needs every notch value, so the rest come from the activity's fields.
        activity.binding.elvColorLight.setNotch(activity.notchEnabled, activity.notchTop, activity.notchBottom, activity.notchHeight, progress, activity.notchRadiusBottom);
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
