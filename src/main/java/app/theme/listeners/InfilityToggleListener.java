/*
 * Handles the infility switch in the theme editor. Turning it on first switches off the notch and
 * hole, storing their off values and redrawing them, then selects the U shape; turning it off
 * stores 'No'. The preview is redrawn in both cases, and a 'Notch' window-change broadcast follows
 * when ChangeWindowManager in EDGE_PREFS is true.
 */
package app.theme.listeners;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public final class InfilityToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CreateThemeActivity activity;

    public InfilityToggleListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (checked) {
            // Disabling the other cutouts before enabling this one leaves the infility as the only
            // cutout this branch turns on.
            if (activity.binding.swNotch.isChecked()) {
                activity.binding.lnControlNotch.setVisibility(View.GONE);
                activity.binding.swNotch.setChecked(false);
                ConfigReader.putBoolean("checknotch", false, activity);
                activity.notchEnabled = false;
				activity.binding.elvColorLight.setNotch(false, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
            }
            if (activity.binding.swHole.isChecked()) {
                activity.binding.swHole.setChecked(false);
                activity.binding.lnControlHole.setVisibility(View.GONE);
                ConfigReader.putString(activity, "holesharp", "No");
                activity.binding.lnControlHole.setVisibility(View.GONE);
                activity.holeShape = "No";
				activity.binding.elvColorLight.setHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
            }
            activity.binding.lnControlInfility.setVisibility(View.VISIBLE);
            // Enabling always resets to U: checkInfilityU is checked and checkInfilityV cleared,
            // whatever shape was chosen before.
            ConfigReader.putString(activity, "infilitysharp", "infilityU");
            activity.binding.checkInfilityU.setChecked(true);
            activity.binding.checkInfilityV.setChecked(false);
            activity.infilityShape = "infilityU";
        } else {
            // Off keeps width, height and radii untouched for the next time the switch is turned
            // on.
            activity.binding.lnControlInfility.setVisibility(View.GONE);
            ConfigReader.putString(activity, "infilitysharp", "No");
            activity.infilityShape = "No";
        }
		// Runs after either branch, so the preview reflects infilityShape as just set.
		activity.binding.elvColorLight.setInfility(activity.infilityShape, activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
		boolean changeWindow = activity.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
		if (changeWindow) {
			BroadcastSender.sendBroadcastWithExtra("actionChangeWindowManager", "ControlWindow", "Notch", activity);
		}
	}

}
