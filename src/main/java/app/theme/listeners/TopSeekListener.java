/*
 * Handles the top-corner seek bar, mirroring BottomSeekListener. Each step saves "top", mirrors it
 * in cornerTop and redraws both corners with the current cornerBottom. A finished drag broadcasts
 * a "Border" change when "ChangeWindowManager" is set.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;

import prefs.ConfigReader;

public class TopSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public TopSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        ConfigReader.putInt("top", progress, activity);
        // Set before rendering, because BottomSeekListener reads cornerTop when it passes both
        // edges.
        activity.cornerTop = progress;

        Edge edge = activity.binding.elvColorLight;
        // setCorners needs both edges, so the bottom value comes from activity.cornerBottom.
        edge.renderer.setCorners(progress, activity.cornerBottom);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only onStopTrackingTouch broadcasts, so a drag causes one broadcast however many steps
        // it took.
        if (ConfigReader.getBoolean("ChangeWindowManager",activity)) {
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Border");
            activity.sendBroadcast(intent);
        }
    }
}
