/*
 * Sets the size value. Each step saves "size", mirrors it in size and passes it to the Edge
 * preview's renderer. A finished drag broadcasts a "Border" change when "ChangeWindowManager" is
 * set.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public SizeSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a setProgress call from code is stored and rendered just like a
        // drag.
        ConfigReader.putInt("size", progress, activity);
        activity.size = progress;
        activity.binding.elvColorLight.renderer.setSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (ConfigReader.getBoolean("ChangeWindowManager",activity)) {
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Border");
            activity.sendBroadcast(intent);
        }
    }
}
