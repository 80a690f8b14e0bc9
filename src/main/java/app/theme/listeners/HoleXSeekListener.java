/*
 * Moves the hole horizontally. Each step saves "holex", mirrors it in holeX and redraws the hole
 * on the Edge preview. A finished drag broadcasts a "Notch" change if "ChangeWindowManager" is
 * set.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class HoleXSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public HoleXSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ConfigReader.putInt("holex", progress, activity);
        activity.holeX = progress;
        // setHole takes the whole hole description, so the shape, vertical position, radii and
        // corner come from the activity's current fields.
        activity.binding.elvColorLight.setHole(activity.holeShape, progress, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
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
