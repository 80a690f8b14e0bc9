/*
 * Handles the bottom-corner seek bar of CreateThemeActivity. Each progress step saves the value
 * under "bottom", mirrors it in cornerBottom and redraws the Edge preview's corners with the
 * current top value. A broadcast goes out only when the drag ends.
 */
package app.theme.listeners;

import android.content.Intent;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;

import prefs.ConfigReader;

public class BottomSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateThemeActivity activity;

    public BottomSeekListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        ConfigReader.putInt("bottom", progress, activity);
        // Set before rendering, because TopSeekListener reads cornerBottom when it passes both
        // edges.
        activity.cornerBottom = progress;

        Edge edge = activity.binding.elvColorLight;
        // setCorners needs both edges, so the top value comes from activity.cornerTop.
        edge.renderer.setCorners(activity.cornerTop, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // This is sent once per drag rather than per step, and only while "ChangeWindowManager" is
        // set. "Border" is shared with the top and size listeners, while the notch and hole
        // listeners pass "Notch".
        if (ConfigReader.getBoolean("ChangeWindowManager",activity)) {
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Border");
            activity.sendBroadcast(intent);
        }
    }
}
