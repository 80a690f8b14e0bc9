/*
 * Controls the bottom radius of the infility cutout through a seek bar; progress is persisted and
 * previewed live, and the window is notified on release.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class InfilityRadiusBSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public InfilityRadiusBSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Writes infilityRadiusBottom; the other setInfility arguments come from activity fields
		// that the width, height and top radius listeners set.
		ConfigReader.putInt("infilityradiusb", progress, activity);
		activity.infilityRadiusBottom = progress;
		activity.binding.elvColorLight.setInfility(activity.infilityShape, activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // One broadcast per drag, gated by the ChangeWindowManager flag.
        boolean changeWindow = ConfigReader.getBoolean("ChangeWindowManager", activity);
        if (changeWindow) {
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
			activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

}
