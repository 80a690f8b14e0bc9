package app.theme.listeners;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import config.ConfigReader;

/**
 * Switch handler for the infility cutout. Turning it on turns the notch and the hole off, since
 * only one cutout is shown at a time.
 */
public final class InfilityToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CreateThemeActivity activity;

    public InfilityToggleListener(CreateThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean checked) {
        if (checked) {
            if (activity.binding.notchSwitch.isChecked()) {
                activity.binding.notchLayout.setVisibility(View.GONE);
                activity.binding.notchSwitch.setChecked(false);
                ConfigReader.putBoolean("checknotch", false, activity);
                activity.notchEnabled = false;
				activity.binding.previewView.updateNotch(false, activity.notchTopWidth, activity.notchBottomWidth, activity.notchHeight, activity.notchTopRadius, activity.notchBottomRadius);
            }
            if (activity.binding.holeSwitch.isChecked()) {
                activity.binding.holeSwitch.setChecked(false);
                activity.binding.holeLayout.setVisibility(View.GONE);
                ConfigReader.putString(activity, "holesharp", "No");
                activity.binding.holeLayout.setVisibility(View.GONE);
                activity.holeShape = "No";
				activity.binding.previewView.updateHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
            }
            // Turning it on always starts from shape U, with V unchecked.
            activity.binding.infilityLayout.setVisibility(View.VISIBLE);
            ConfigReader.putString(activity, "infilitysharp", "infilityU");
            activity.binding.infilityUCheck.setChecked(true);
            activity.binding.infilityVCheck.setChecked(false);
            activity.infilityShape = "infilityU";
        } else {
            activity.binding.infilityLayout.setVisibility(View.GONE);
            ConfigReader.putString(activity, "infilitysharp", "No");
            activity.infilityShape = "No";
        }
		// The preview follows infilityShape in both states, "infilityU" or "No".
		activity.binding.previewView.updateInfility(activity.infilityShape, activity.infilityWidth, activity.infilityHeight, activity.infilityRadius, activity.infilityRadiusB);
		boolean changeWindow = activity.getSharedPreferences("SETTINGS_STORE", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
		// The running window is notified only when ChangeWindowManager is set.
		if (changeWindow) {
			BroadcastSender.sendBroadcastWithExtra("actionChangeWindowManager", "ControlWindow", "Notch", activity);
		}
	}

}
