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
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
		ConfigReader.putInt("holeradiusy", i, activity);
        activity.holeRadiusY = i;
		activity.binding.elvColorLight.setHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
		// The window is notified once, when the drag ends, and only if ChangeWindowManager is set.
		boolean changeWindow = ConfigReader.getBoolean("ChangeWindowManager", activity);
        if (changeWindow) {
            Intent intent_change = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
			activity.sendBroadcast(intent_change);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

}
