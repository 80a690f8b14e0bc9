/*
 * Reacts to switch changes in the theme editor by updating fields on CreateThemeActivity,
 * persisting them through ConfigReader and redrawing the elvColorLight preview. The hole and notch
 * branches keep the cutouts exclusive: turning one on unchecks the other cutouts, stores their off
 * values, and only then applies its own. After either of those branches, a window-change broadcast
 * goes out only when ChangeWindowManager in EDGE_PREFS is true. The preview branch only animates
 * and shows or hides layouts and stores nothing.
 */
package app.theme.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

/**
 * Check handler for the theme editor; {@code mode} selects the hole switch, the panel collapse switch or the notch switch.
 */
public final class CreateThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 handles the hole switch and 1 the preview collapse; every other value falls to the notch
     * branch.
     */
    public final int mode;
    public final CreateThemeActivity activity;

    public CreateThemeCheckedListener(CreateThemeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        switch (mode) {
            case 0:
                // Turning the hole on first switches notch and infility off, both in the widgets
                // and in stored prefs, so this branch leaves the hole as the only cutout it
                // enables.
                if (check) {
                    if (activity.binding.swNotch.isChecked()) {
                        activity.binding.lnControlNotch.setVisibility(View.GONE);
                        activity.binding.swNotch.setChecked(false);
                        ConfigReader.putBoolean("checknotch", false, activity);
                        activity.notchEnabled = false;

						activity.binding.elvColorLight.setNotch(false, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
                    }
                    if (activity.binding.swInfility.isChecked()) {
                        activity.binding.swInfility.setChecked(false);
                        activity.binding.lnControlInfility.setVisibility(View.GONE);
                        ConfigReader.putString(activity, "infilitysharp", "No");
                        activity.infilityShape = "No";
						activity.binding.elvColorLight.setInfility("No", activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
                    }
                    // The hole always starts as a circle: the round option is cleared, its layout
                    // hidden and the radius label reset before 'circle' is stored.
                    activity.binding.lnControlHole.setVisibility(View.VISIBLE);
                    if (activity.binding.checkRound.isChecked())
                        activity.binding.checkRound.setChecked(false);
					activity.binding.lnRound.setVisibility(View.GONE);
					activity.binding.txtRadiusX.setText(activity.getResources().getString(R.string.txt_hole_radius));
					activity.binding.checkCircle.setChecked(true);
                    ConfigReader.putString(activity, "holesharp", "circle");
                    activity.holeShape = "circle";
                } else {
                    // Turning off only hides the controls and stores 'No'; the hole position,
                    // radii and corner fields are left untouched for the next time it is enabled.
                    activity.binding.lnControlHole.setVisibility(View.GONE);
                    ConfigReader.putString(activity, "holesharp", "No");
                    activity.holeShape = "No";
                }
				// Runs for both on and off, so the preview reflects the holeShape just set.
				activity.binding.elvColorLight.setHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
				// A missing ChangeWindowManager key reads as false, so no broadcast is sent by
				// default; the extra says 'Notch' for hole changes too.
				boolean changeWindow = activity.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
                if (changeWindow) {
                    Intent intent = new Intent("actionChangeWindowManager");
                    intent.putExtra("ControlWindow", "Notch");
                    activity.sendBroadcast(intent);
                }
                return;
            case 1:
                // A rapid repeat is undone by flipping checkPreview back to the previous state
                // instead of animating.
                if (activity.isRapidClick()) {
                    activity.binding.checkPreview.setChecked(!check);
                    return;
                }else {
					// Heights are read before any visibility change in this call. The offset is
					// holderHeight / 1.7 - panelHeight; for example lnBottom 850 px and lnPreview
					// 300 px give 850 / 1.7 - 300 = 200.
					int panelHeight = activity.binding.lnPreview.getHeight();
					int titleHeight = activity.binding.lnControl.getHeight();
					int holderHeight = activity.binding.lnBottom.getHeight();
                    if (check) {
						// Checking moves lnPreview from 0 to that offset and hides the controls;
						// unchecking plays the same path in reverse and shows them again.
						activity.animateLayout(activity.binding.lnPreview, 0, (holderHeight / 1.7f - panelHeight), 500);
						activity.binding.lnControl.setVisibility(View.GONE);
						activity.binding.lnBottom.setVisibility(View.GONE);
                    } else {
						activity.animateLayout(activity.binding.lnPreview, (holderHeight / 1.7f - panelHeight), 0, 500);
						activity.binding.lnControl.setVisibility(View.VISIBLE);
						activity.binding.lnBottom.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            default:
                // Notch on mirrors the hole branch: hole and infility are switched off and stored
                // as 'No' before the notch controls appear.
                if (check) {
                    if (activity.binding.swHole.isChecked()) {
                        activity.binding.swHole.setChecked(false);
                        activity.binding.lnControlHole.setVisibility(View.GONE);
                        ConfigReader.putString(activity, "holesharp", "No");
                        activity.holeShape = "No";
						activity.binding.elvColorLight.setHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
                    }
                    if (activity.binding.swInfility.isChecked()) {
                        activity.binding.lnControlInfility.setVisibility(View.GONE);
                        activity.binding.swInfility.setChecked(false);
                        ConfigReader.putString(activity, "infilitysharp", "No");
                        activity.infilityShape = "No";
						activity.binding.elvColorLight.setInfility("No", activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
                    }
                    activity.binding.lnControlNotch.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.lnControlNotch.setVisibility(View.GONE);
                }
                // Unlike the hole branch, the checked value itself is stored, for both on and off.
                ConfigReader.putBoolean("checknotch", check, activity);
                activity.notchEnabled = check;
				activity.binding.elvColorLight.setNotch(check, activity.notchTop, activity.notchBottom, activity.notchHeight, activity.notchRadiusTop, activity.notchRadiusBottom);
				boolean notifyWindow = activity.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
				if (notifyWindow) {
					BroadcastSender.sendBroadcastWithExtra("actionChangeWindowManager", "ControlWindow", "Notch", activity);
				}
        }
    }

}
