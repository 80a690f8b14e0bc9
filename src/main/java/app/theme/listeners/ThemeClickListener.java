package app.theme.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import prefs.ConfigReader;

/**
 * Serves many views of CreateThemeActivity. The action index given at construction picks the
 * branch in onClick, so the indices must match where each listener is created.
 */
public final class ThemeClickListener implements View.OnClickListener {
  public final int action;
  public final CreateThemeActivity activity;

  public final void onClick(View it) {
    switch (this.action){

      case 0:
        // Cases 0 to 2 set which colour slot the picker edits: color1, color3 or color5.
        CreateThemeActivity activity = this.activity;
        activity.selectedColorKey = "color1";
        activity.showColorPicker();
        break;
      case 1:
        this.activity.selectedColorKey = "color3";
        this.activity.showColorPicker();
        break;
      case 2:
        this.activity.selectedColorKey = "color5";
        this.activity.showColorPicker();
        break;
      // Cases 3 to 20 select an icon by name. iconName is set before applyIcon so that it takes
      // effect.
      case 3:
          this.activity.iconName = "butterfly";
          this.activity.applyIcon();
        break;
      case 4:
          this.activity.iconName = "chrismis";
          this.activity.applyIcon();
        break;
      case 5:
          this.activity.iconName = "damand";
          this.activity.applyIcon();
        break;
      case 6:
          this.activity.iconName = "emoji";
          this.activity.applyIcon();
        break;
      case 7:
          this.activity.iconName = "flower";
          this.activity.applyIcon();
        break;
      case 8:
          this.activity.iconName = "heart";
          this.activity.applyIcon();
        break;
      case 9:
          this.activity.iconName = "makri";
          this.activity.applyIcon();
        break;
      case 10:
          this.activity.iconName = "moonstar";
          this.activity.applyIcon();
        break;
      case 11:
          this.activity.iconName = "octastar";
          this.activity.applyIcon();
        break;
      case 12:
          this.activity.iconName = "shorli";
          this.activity.applyIcon();
        break;
      case 13:
          this.activity.iconName = "sixflower";
          this.activity.applyIcon();
        break;
      case 14:
          this.activity.iconName = "sparrow";
          this.activity.applyIcon();
        break;

      case 15:
          this.activity.iconName = "lsun";
          this.activity.applyIcon();
        break;

      case 16:
          this.activity.iconName = "tatto";
          this.activity.applyIcon();
        break;

      case 17:
          activity = this.activity;
        activity.iconName = "sun";
        activity.applyIcon();
        break;

      case 18:
          this.activity.iconName = "snow";
          this.activity.applyIcon();
        break;

      case 19:
          this.activity.iconName = "amiba";
          this.activity.applyIcon();
        break;

      case 20:
          this.activity.iconName = "boomb";
          this.activity.applyIcon();
        break;

      case 21:
          activity = this.activity;
          int defaultIndex = CreateThemeActivity.DEFAULT_INDEX;

          // Does nothing while isBlocked() is true. Otherwise background type 1 is written to both
          // the field and the stored config, the change is flagged, and then it is applied.
          if (!activity.isBlocked()) {
              activity.backgroundType = 1;
              ConfigReader.putInt("background", 1, activity);
              activity.backgroundChanged = true;
              activity.applyBackground();
          }
        break;

      case 22:

          this.activity.optionDialog.dismiss();
        break;

      // An unchecked box only gets checked here. The round-hole setup runs only when the box is
      // already checked.
      case 23:
          activity = this.activity;

          if (!activity.binding.roundHoleCheck.isChecked()) {
              activity.binding.roundHoleCheck.setChecked(true);
          } else {
              // The two hole-style boxes work as a pair: picking round clears the other one.
              if (activity.binding.holeStyleCheck.isChecked()) {
                  activity.binding.holeStyleCheck.setChecked(false);
              }

              activity.binding.holeOptionsLayout.setVisibility(View.VISIBLE);
              activity.binding.holeWidthLayout.setVisibility(View.VISIBLE);
              activity.binding.holeWidthSeekBar.setVisibility(View.VISIBLE);
              activity.binding.holeWidthLabel.setText((CharSequence) activity.getResources().getString(R.string.Hole_width));

              // The key holesharp and the value round are stored exactly as spelled, and readers
              // must match them.
              ConfigReader.putString(activity, "holesharp", "round");
              activity.holeShape = "round";

              activity.binding.notchView.updateHole(activity.holeShape, activity.holeX, activity.holeY, activity.holeRadius, activity.holeWidth, activity.holeHeight);
              // Reads ChangeWindowManager straight from PREFS_STORE, with false as the default.
              SharedPreferences buildData = activity.getSharedPreferences("PREFS_STORE", Context.MODE_PRIVATE);

              if (buildData.getBoolean("ChangeWindowManager", false)) {
                  Intent intent = new Intent("actionChangeWindowManager");
                  Intent broadcastIntent = intent.putExtra("ControlWindow", "Notch");
                  activity.sendBroadcast(broadcastIntent);
              }
          }
        break;

      // Same pattern for the infinity notch: the U style clears the other box and hides the extra
      // size controls.
      case 24:
          activity = this.activity;

          if (!activity.binding.infinityUCheck.isChecked()) {
              activity.binding.infinityUCheck.setChecked(true);
          } else {
              if (activity.binding.infinityStyleCheck.isChecked()) {
                  activity.binding.infinityStyleCheck.setChecked(false);
              }

              activity.binding.infinityExtraLayout.setVisibility(View.GONE);
              activity.binding.infinityExtraSeekBar.setVisibility(View.GONE);

              // The key infilitysharp and the value infilityU are stored exactly as spelled; keep
              // them unchanged.
              ConfigReader.putString(activity, "infilitysharp", "infilityU");
              activity.infinityShape = "infilityU";

              activity.binding.notchView.updateInfinity(activity.infinityShape, activity.infinityWidth, activity.infinityHeight, activity.infinityRadius, activity.infinityY);
              SharedPreferences buildData = activity.getSharedPreferences("PREFS_STORE", Context.MODE_PRIVATE);

              if (buildData.getBoolean("ChangeWindowManager", false)) {
                  Intent intent = new Intent("actionChangeWindowManager");
                  Intent broadcastIntent = intent.putExtra("ControlWindow", "Notch");
                  activity.sendBroadcast(broadcastIntent);
              }
          }
        break;

      // 8 is View.GONE.
      case 25:
          this.activity.binding.hintLayout.setVisibility(8);
        break;

      case 26:
          activity = this.activity;
          defaultIndex = CreateThemeActivity.DEFAULT_INDEX;

          // The layout dialog opens only while isBlocked() is false.
          if (!activity.isBlocked()) {
              activity.layoutDialog.show();
          }
        break;

      // Any other index closes layoutDialog, moves previewText and hides the bottom panel.
      default:
          activity = this.activity;

          activity.layoutDialog.dismiss();

          // Heights are read before the panel is hidden.
          int height = activity.binding.previewText.getHeight();
          int panelHeight = activity.binding.bottomPanel.getHeight();

          activity.binding.editCheck.setChecked(true);

          TextView previewText = activity.binding.previewText;

          // The target is panelHeight / 1.7 minus the text height: a panel of 850 and text of 100
          // give 400.
          activity.animateView(previewText, 0.0F, (float)panelHeight / 1.7F - (float)height, 500);

          activity.binding.panelShade.setVisibility(View.GONE);
          activity.binding.bottomPanel.setVisibility(View.GONE);
        break;
    }

  }

  public ThemeClickListener(CreateThemeActivity activity,int action) {
    this.action= action;
    switch (action){
      default:
    this.activity = activity;
    }
  }

}
