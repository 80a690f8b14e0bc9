package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

/**
 * The slider is inverted. The stored radius is notchBottom minus progress, so a bar value of 0
 * gives the full notch bottom.
 */
public class NotchRadiusBottomSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public NotchRadiusBottomSeekListener(CreateThemeActivity act) {
        this.activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ConfigReader.putString(activity, "holesharp", "No");

        // Values above notchBottom are ignored, so the stored radius is never negative.
        if (progress <= activity.notchBottom) {
            // notchBottom 120 and progress 30 give a stored radius of 90.
            int offsetChange2 = activity.notchBottom - progress;
            if (offsetChange2 >= 0) {
                ConfigReader.putInt("notchradiusbottom", offsetChange2, activity);
                activity.notchRadiusBottom = offsetChange2;
                activity.binding.elvColorLight.setNotch(activity.notchEnabled, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, offsetChange2);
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
