/*
 * Keeps the editor's vertical hole radius in step with its seek bar. Each progress change is saved
 * under "holeradiusy", the key WallpaperSettings.applyHole reads, then copied into the activity
 * and drawn on the preview at once.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class HoleRadiusYSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public HoleRadiusYSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is ignored, so progress set by code is saved too.
		ConfigReader.putInt("holeradiusy", progress, activity);
        // Must be set before setHole, which reads it back from the activity together with the
        // other hole values.
        activity.holeRadiusY = progress;
		activity.binding.elvColorLight.setHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
		// The window is notified once, when the drag ends, and only if ChangeWindowManager is set.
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
