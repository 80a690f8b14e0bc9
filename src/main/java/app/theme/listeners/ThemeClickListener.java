/*
 * Handles taps in the theme editor, with one instance per control holding a CreateThemeActivity
 * and an action number fixed at construction. Actions 0 to 2 open the colour picker for a slot and
 * 3 to 20 choose the shape. Action 21 sets background type 1, 23 and 24 switch the hole and
 * infility shapes, and 26 opens updateThemeDialog. Actions 22 and 25 close or hide a view, and any
 * other number closes updateThemeDialog and slides the preview down. Cases 23 and 24 write the
 * stored config and the activity field, then redraw elvColorLight from the fields.
 */
package app.theme.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

public final class ThemeClickListener implements View.OnClickListener {
  public final int action;
  public final CreateThemeActivity activity;

  public final void onClick(View view) {
    switch (this.action){

      case 0:
        // Cases 0 to 2 differ only in the slot name placed in colorTarget before showColorPicker
        // runs: color1, color3 or color5.
        activity.colorTarget = "color1";
        activity.showColorPicker();
        break;
      case 1:
        this.activity.colorTarget = "color3";
        this.activity.showColorPicker();
        break;
      case 2:
        this.activity.colorTarget = "color5";
        this.activity.showColorPicker();
        break;
      // Cases 3 to 20 select an icon by name. shape is set before tintShapeIcons so that it takes
      // effect.
      case 3:
          this.activity.shape = "butterfly";
          this.activity.tintShapeIcons();
        break;
      case 4:
          this.activity.shape = "chrismis";
          this.activity.tintShapeIcons();
        break;
      case 5:
          this.activity.shape = "damand";
          this.activity.tintShapeIcons();
        break;
      case 6:
          this.activity.shape = "emoji";
          this.activity.tintShapeIcons();
        break;
      case 7:
          this.activity.shape = "flower";
          this.activity.tintShapeIcons();
        break;
      case 8:
          this.activity.shape = "heart";
          this.activity.tintShapeIcons();
        break;
      case 9:
          this.activity.shape = "makri";
          this.activity.tintShapeIcons();
        break;
      case 10:
          this.activity.shape = "moonstar";
          this.activity.tintShapeIcons();
        break;
      case 11:
          this.activity.shape = "octastar";
          this.activity.tintShapeIcons();
        break;
      case 12:
          this.activity.shape = "shorli";
          this.activity.tintShapeIcons();
        break;
      case 13:
          this.activity.shape = "sixflower";
          this.activity.tintShapeIcons();
        break;
      case 14:
          this.activity.shape = "sparrow";
          this.activity.tintShapeIcons();
        break;

      case 15:
          this.activity.shape = "lsun";
          this.activity.tintShapeIcons();
        break;

      case 16:
          this.activity.shape = "tatto";
          this.activity.tintShapeIcons();
        break;

      case 17:
        activity.shape = "sun";
        activity.tintShapeIcons();
        break;

      case 18:
          this.activity.shape = "snow";
          this.activity.tintShapeIcons();
        break;

      case 19:
          this.activity.shape = "amiba";
          this.activity.tintShapeIcons();
        break;

      case 20:
          this.activity.shape = "boomb";
          this.activity.tintShapeIcons();
        break;

      case 21:
          // Does nothing while isRapidClick() is true. Otherwise background type 1 is written to both
          // the field and the stored config, the change is flagged, and then it is applied.
          if (!activity.isRapidClick()) {
              activity.background = 1;
              ConfigReader.putInt("background", 1, activity);
              activity.wallpaperPending = true;
              activity.applyThemeWallpaper();
          }
        break;

      case 22:

          // Closes newThemeDialog and changes nothing else.
          this.activity.newThemeDialog.dismiss();
        break;

      case 23:
          // If checkRound is unchecked, it is only checked and nothing else changes on this click;
          // the round hole is applied only when the box is already checked.
          if (!activity.binding.checkRound.isChecked()) {
              activity.binding.checkRound.setChecked(true);
          } else {
              // checkCircle is cleared so that only the round box stays checked.
              if (activity.binding.checkCircle.isChecked()) {
                  activity.binding.checkCircle.setChecked(false);
              }

              activity.binding.lnRound.setVisibility(View.VISIBLE);
              activity.binding.txtCorner.setVisibility(View.VISIBLE);
              activity.binding.sbHoleCorner.setVisibility(View.VISIBLE);
              activity.binding.txtRadiusX.setText(activity.getResources().getString(R.string.hole_width));

              // The shape is stored under holesharp and then copied into holeShape, which setHole
              // below reads together with the other hole fields.
              ConfigReader.putString(activity, "holesharp", "round");
              activity.holeShape = "round";

              activity.binding.elvColorLight.setHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
              // Reads ChangeWindowManager straight from EDGE_PREFS, with false as the default.
              SharedPreferences prefs = activity.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE);

              if (prefs.getBoolean("ChangeWindowManager", false)) {
                  Intent intent = new Intent("actionChangeWindowManager");
                  intent.putExtra("ControlWindow", "Notch");
                  activity.sendBroadcast(intent);
              }
          }
        break;

      case 24:
          // Same pattern as case 23: an unchecked checkInfilityU is only checked; otherwise
          // checkInfilityV is cleared and the U shape is applied.
          if (!activity.binding.checkInfilityU.isChecked()) {
              activity.binding.checkInfilityU.setChecked(true);
          } else {
              if (activity.binding.checkInfilityV.isChecked()) {
                  activity.binding.checkInfilityV.setChecked(false);
              }

              // GONE rather than INVISIBLE, so the bottom-radius label and bar also stop taking
              // layout space.
              activity.binding.txtInfilityRadiusB.setVisibility(View.GONE);
              activity.binding.sbInfilityRadiusB.setVisibility(View.GONE);

              ConfigReader.putString(activity, "infilitysharp", "infilityU");
              activity.infilityShape = "infilityU";

              // setInfility reads the infilityShape just set, along with the width, height and
              // both radii from the activity fields; the bottom radius is still passed even though
              // its controls are hidden.
              activity.binding.elvColorLight.setInfility(activity.infilityShape, activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
              SharedPreferences prefs = activity.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE);

              // Same ChangeWindowManager check and Notch broadcast as in case 23.
              if (prefs.getBoolean("ChangeWindowManager", false)) {
                  Intent intent = new Intent("actionChangeWindowManager");
                  intent.putExtra("ControlWindow", "Notch");
                  activity.sendBroadcast(intent);
              }
          }
        break;

      case 25:
          // Hides the crop panel; GONE also frees the space it took in the layout.
          this.activity.binding.lnCrop.setVisibility(View.GONE);
        break;

      case 26:
          // The layout dialog opens only while isRapidClick() is false.
          if (!activity.isRapidClick()) {
              activity.updateThemeDialog.show();
          }
        break;

      // Any other index closes updateThemeDialog, moves lnPreview and hides the bottom panel.
      default:
          activity.updateThemeDialog.dismiss();

          // Both heights are read before lnBottom is hidden below, since a GONE view measures zero
          // after the next layout pass.
          int previewHeight = activity.binding.lnPreview.getHeight();
          int panelHeight = activity.binding.lnBottom.getHeight();

          activity.binding.checkPreview.setChecked(true);

          // The target is panelHeight / 1.7 minus the preview bar height: a panel of 850 and a bar of 100
          // give 400.
          activity.animateLayout(activity.binding.lnPreview, 0.0F, panelHeight / 1.7F - previewHeight, 500);

          // The panels are hidden only after the animation has started with the heights read
          // above.
          activity.binding.lnControl.setVisibility(View.GONE);
          activity.binding.lnBottom.setVisibility(View.GONE);
        break;
    }

  }

  public ThemeClickListener(CreateThemeActivity activity,int action) {
    this.action= action;
    this.activity = activity;
  }

}
