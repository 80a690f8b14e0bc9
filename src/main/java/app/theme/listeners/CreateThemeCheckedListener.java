package app.theme.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import config.ConfigReader;

/**
 * Check handler for the theme editor; {@code mode} selects the hole switch, the panel collapse switch or the notch switch.
 */
public final class CreateThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final CreateThemeActivity activity;

    public CreateThemeCheckedListener(CreateThemeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        // Hole, notch and infility cutouts exclude each other: turning one on turns the other two
        // off and hides their panels.
        switch (mode) {
            // Mode 0 is the hole switch, and turning it on always starts from the circle shape.
            case 0:
                if (check) {
                    if (activity.binding.notchSwitch.isChecked()) {
                        activity.binding.notchLayout.setVisibility(View.GONE);
                        activity.binding.notchSwitch.setChecked(false);
                        ConfigReader.putBoolean("checknotch", false, activity);
                        activity.notchEnabled = false;

						activity.binding.previewView.updateNotch(false, activity.notchTopWidth, activity.notchBottomWidth, activity.notchHeight, activity.notchTopRadius, activity.notchBottomRadius);
                    }
                    if (activity.binding.infilitySwitch.isChecked()) {
                        activity.binding.infilitySwitch.setChecked(false);
                        activity.binding.infilityLayout.setVisibility(View.GONE);
                        ConfigReader.putString(activity, "infilitysharp", "No");
                        activity.infilityShape = "No";
						activity.binding.previewView.updateInfility("No", activity.infilityWidth, activity.infilityHeight, activity.infilityRadius, activity.infilityRadiusB);
                    }
                    activity.binding.holeLayout.setVisibility(View.VISIBLE);
                    if (activity.binding.holeRectangleCheck.isChecked())
                        activity.binding.holeRectangleCheck.setChecked(false);
					activity.binding.holeCornerLayout.setVisibility(View.GONE);
					activity.binding.holeRadiusLabel.setText(activity.getResources().getString(R.string.Hole_radius));
					activity.binding.holeCircleCheck.setChecked(true);
                    ConfigReader.putString(activity, "holesharp", "circle");
                    activity.holeShape = "circle";
                } else {
                    activity.binding.holeLayout.setVisibility(View.GONE);
                    ConfigReader.putString(activity, "holesharp", "No");
                    activity.holeShape = "No";
                }
				// The preview follows holeShape in both states, whether it is "circle" or "No".
				activity.binding.previewView.updateHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
				boolean change = activity.getSharedPreferences("SETTINGS_STORE", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
                if (change) {
                    Intent intent_change = new Intent("actionChangeWindowManager");
                    intent_change.putExtra("ControlWindow", "Notch");
                    activity.sendBroadcast(intent_change);
                }
                return;
            case 1:
                // While busy, the switch is put back to its previous state and the panel does not
                // move.
                if (activity.isBusy()) {
                    activity.binding.collapseSwitch.setChecked(!check);
                    return;
                }else {
					// The offset is holder height / 1.7 minus panel height, as a float. For holder
					// 850 and panel 600 that is 500 - 600 = -100.
					int hpanel = activity.binding.panelLayout.getHeight();
					int htitle = activity.binding.titleLayout.getHeight();
					int hholder = activity.binding.holderLayout.getHeight();
                    if (check) {
						// Collapsing slides the panel from 0 to the offset and hides title and
						// holder. Expanding runs the same slide back and shows them again.
						activity.slideView(activity.binding.panelLayout, 0, (hholder / 1.7f - hpanel), 500);
						activity.binding.titleLayout.setVisibility(View.GONE);
						activity.binding.holderLayout.setVisibility(View.GONE);
                    } else {
						activity.slideView(activity.binding.panelLayout, (hholder / 1.7f - hpanel), 0, 500);
						activity.binding.titleLayout.setVisibility(View.VISIBLE);
						activity.binding.holderLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            // The default mode is the notch switch.
            default:
                if (check) {
                    if (activity.binding.holeSwitch.isChecked()) {
                        activity.binding.holeSwitch.setChecked(false);
                        activity.binding.holeLayout.setVisibility(View.GONE);
                        ConfigReader.putString(activity, "holesharp", "No");
                        activity.holeShape = "No";
						activity.binding.previewView.updateHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
                    }
                    if (activity.binding.infilitySwitch.isChecked()) {
                        activity.binding.infilityLayout.setVisibility(View.GONE);
                        activity.binding.infilitySwitch.setChecked(false);
                        ConfigReader.putString(activity, "infilitysharp", "No");
                        activity.infilityShape = "No";
						activity.binding.previewView.updateInfility("No", activity.infilityWidth, activity.infilityHeight, activity.infilityRadius, activity.infilityRadiusB);
                    }
                    activity.binding.notchLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.notchLayout.setVisibility(View.GONE);
                }
                // The notch flag is stored and previewed for both states.
                ConfigReader.putBoolean("checknotch", check, activity);
                activity.notchEnabled = check;
				activity.binding.previewView.updateNotch(check, activity.notchTopWidth, activity.notchBottomWidth, activity.notchHeight, activity.notchTopRadius, activity.notchBottomRadius);
				boolean changeN = activity.getSharedPreferences("SETTINGS_STORE", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
				// The window is notified only when ChangeWindowManager is set.
				if (changeN) {
					BroadcastSender.sendBroadcastWithExtra("actionChangeWindowManager", "ControlWindow", "Notch", activity);
				}
        }
    }

}
