/*
 * Adjusts the hole corner from a seek bar: each progress step is stored and drawn on the preview,
 * and a window-change broadcast follows once tracking stops.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class HoleCornerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public HoleCornerSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Runs on every change, including programmatic ones, since fromUser is not checked.
		ConfigReader.putInt("holecorner", progress, activity);
		activity.holeCorner = progress;
		activity.binding.elvColorLight.setHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
		// Broadcasting on release sends one message per drag instead of one per step, and only
		// when ChangeWindowManager is true.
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
