/*
 * Links a SeekBar to the horizontal radius of the hole drawn in the elvColorLight preview of
 * CreateThemeActivity. Each progress step is saved under holeradius, copied into holeRadiusX and
 * redrawn through setHole, while holeRadiusY keeps its value. Releasing the bar may send an
 * actionChangeWindowManager broadcast tagged Notch.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class HoleRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateThemeActivity activity;

    public HoleRadiusSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    /**
     * The field must be updated before setHole, because setHole takes every value from the
     * activity fields.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ConfigReader.putInt("holeradius", progress, this.activity);
        this.activity.holeRadiusX = progress;
        this.activity.binding.elvColorLight.setHole(this.activity.holeShape, this.activity.holeX, this.activity.holeY, this.activity.holeRadiusX, this.activity.holeRadiusY, this.activity.holeCorner);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // The broadcast goes out only on release and only when ChangeWindowManager is set, so one
        // drag sends at most one broadcast however many steps it passes through.
        if (ConfigReader.getBoolean("ChangeWindowManager", this.activity)) {
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Notch");
            this.activity.sendBroadcast(intent);
        }
    }
}
