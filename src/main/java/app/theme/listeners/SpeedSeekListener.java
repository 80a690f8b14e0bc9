/*
 * Sets the preview renderer's speed from a seek bar, storing it, and sends a 'Border'
 * window-change broadcast when the drag ends.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public SpeedSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer halving maps progress to speed, rounding down: progress 7 gives 3, progress 1
        // gives 0.
        int speed = progress / 2;
		ConfigReader.putInt("speed", speed, activity);
		activity.speed = speed;
		activity.binding.elvColorLight.renderer.setSpeed(speed);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        boolean changeWindow = ConfigReader.getBoolean("ChangeWindowManager", activity);
        if (changeWindow) {
            // Unlike the cutout listeners, the extra names 'Border'.
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Border");
			activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

}
