/*
 * Routes clicks in the theme editor to CreateThemeActivity by an integer mode fixed at
 * construction. Colour buttons set colorTarget and then open the shared colour picker; shape
 * buttons set shape and retint the icons. Other modes persist settings through ConfigReader and
 * redraw the preview, save the cropped background image, or drive the save dialogs, where a
 * non-empty title must be entered before saveAndFinish and showAd run.
 */
package app.theme.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import prefs.ConfigReader;

/**
 * Click handler for the theme editor; {@code mode} selects which control it serves.
 */
public final class CreateThemeClickListener implements View.OnClickListener {

    /**
     * Chosen by the caller; values 0 to 28 have their own case and any other value runs the
     * default save step.
     */
    public final int mode;
    public final CreateThemeActivity activity;

    public CreateThemeClickListener(CreateThemeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // colorTarget is set before showColorPicker, since that call takes no argument naming
            // the colour.
            case 0:
                activity.colorTarget = "color2";
                activity.showColorPicker();
                return;
            case 1:
                activity.colorTarget = "color4";
                activity.showColorPicker();
                return;
            case 2:
                activity.colorTarget = "color6";
                activity.showColorPicker();
                return;
            // Modes 3 to 20 each store one fixed shape name and then call tintShapeIcons, with no
            // rapid-click guard.
            case 3:
                activity.shape = "line";
                activity.tintShapeIcons();
                return;
            case 4:
                activity.shape = "chris";
                activity.tintShapeIcons();
                return;
            case 5:
                activity.shape = "corona";
                activity.tintShapeIcons();
                return;
            case 6:
                activity.shape = "date";
                activity.tintShapeIcons();
                return;
            case 7:
                activity.shape = "fillheart";
                activity.tintShapeIcons();
                return;
            case 8:
                activity.shape = "fullflower";
                activity.tintShapeIcons();
                return;
            case 9:
                activity.shape = "gittar";
                activity.tintShapeIcons();
                return;
            case 10:
                activity.shape = "lmoon";
                activity.tintShapeIcons();
                return;
            case 11:
                activity.shape = "music";
                activity.tintShapeIcons();
                return;
            case 12:
                activity.shape = "paw";
                activity.tintShapeIcons();
                return;
            case 13:
                activity.shape = "sixcone";
                activity.tintShapeIcons();
                return;
            case 14:
                activity.shape = "dot";
                activity.tintShapeIcons();
                return;
            case 15:
                activity.shape = "star";
                activity.tintShapeIcons();
                return;
            case 16:
                activity.shape = "sunrise";
                activity.tintShapeIcons();
                return;
            case 17:
                activity.shape = "thunder";
                activity.tintShapeIcons();
                return;
            case 18:
                activity.shape = "moon";
                activity.tintShapeIcons();
                return;
            case 19:
                activity.shape = "airoplane";
                activity.tintShapeIcons();
                return;
            case 20:
                activity.shape = "bell";
                activity.tintShapeIcons();
                return;
            case 21:
                // Ignored while isRapidClick reports a repeat, like the next two actions.
                if (!activity.isRapidClick()) {
                    activity.colorTarget = "colorBG";
                    activity.showColorPicker();
                }
                return;
            case 22:
                if (!activity.isRapidClick()) {
                    // Background type 2 is set in memory and in prefs, and wallpaperPending is
                    // cleared before applyThemeWallpaper runs.
                    activity.background = 2;
                    ConfigReader.putInt("background", 2, activity);
                    activity.wallpaperPending = false;
                    activity.applyThemeWallpaper();
                }
                return;
            case 23:
                // An empty title shows a toast and keeps the dialog open; a title of only spaces
                // is not empty and is accepted.
                activity.title = activity.titleEdit.getText().toString();
                if (activity.title.equals("")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.Enter_theme_name), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is dismissed before saving, and the ad is shown after
                    // saveAndFinish returns.
                    activity.newThemeDialog.dismiss();
                    activity.saveAndFinish();
                    activity.showAd();
                }
                return;
            case 24:
                // If the circle option is not checked it is only rechecked and nothing is stored;
                // the circle shape is applied only when it is already checked.
                if (!activity.binding.checkCircle.isChecked()) {
                    activity.binding.checkCircle.setChecked(true);
                } else {
                    if (activity.binding.checkRound.isChecked())
                        activity.binding.checkRound.setChecked(false);
					activity.binding.lnRound.setVisibility(View.GONE);
					activity.binding.txtRadiusX.setText(activity.getResources().getString(R.string.txt_hole_radius));
					ConfigReader.putString(activity, "holesharp", "circle");
					activity.holeShape = "circle";

					activity.binding.elvColorLight.setHole("circle", activity.holeX, activity.holeY, activity.holeRadiusX, activity.holeRadiusY, activity.holeCorner);
					// The running window is told to redraw only when ChangeWindowManager is set in
					// EDGE_PREFS.
					boolean changeWindow = activity.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
                    if (changeWindow) {
                        Intent intent = new Intent("actionChangeWindowManager");
                        intent.putExtra("ControlWindow", "Notch");
                        activity.sendBroadcast(intent);
                    }
                }
                return;
            case 25:
                // Same pattern as the circle hole: the V shape is stored and the bottom radius
                // controls are shown only when checkInfilityV is already checked.
                if (!activity.binding.checkInfilityV.isChecked()) {
                    activity.binding.checkInfilityV.setChecked(true);
                } else {
                    if (activity.binding.checkInfilityU.isChecked())
                        activity.binding.checkInfilityU.setChecked(false);
					activity.binding.txtInfilityRadiusB.setVisibility(View.VISIBLE);
					activity.binding.sbInfilityRadiusB.setVisibility(View.VISIBLE);
					ConfigReader.putString(activity, "infilitysharp", "infilityV");
					activity.infilityShape = "infilityV";

					activity.binding.elvColorLight.setInfility("infilityV", activity.infilityWidth, activity.infilityHeight, activity.infilityRadiusTop, activity.infilityRadiusBottom);
					boolean changeWindow = activity.getSharedPreferences("EDGE_PREFS", Context.MODE_PRIVATE).getBoolean("ChangeWindowManager", false);
                    if (changeWindow) {
                        Intent intent = new Intent("actionChangeWindowManager");
                        intent.putExtra("ControlWindow", "Notch");
                        activity.sendBroadcast(intent);
                    }
                }
                return;
            case 26:
                // Back is ignored on a rapid repeat click.
                if (!activity.isRapidClick()) activity.onBackPressed();
                return;
            case 27:
                // Stores the cropped image in the cache and uses it as the background
                Bitmap bitmap = activity.binding.imgCrop.getCroppedImage();
                // A null or 0 by 0 crop aborts, and the crop layout then stays visible.
                if (bitmap == null || (bitmap.getWidth() == 0 && bitmap.getHeight() == 0))
                    return;
				// Stays null only when the write fails, and that path returns before path is used.
				String path = null;
                try {
                    File cacheDir = activity.getCacheDir();
                    // Named by the current time in milliseconds; a second save in the same
                    // millisecond reuses the name, skips createNewFile and overwrites the file.
                    File cacheFile = new File(cacheDir, Calendar.getInstance().getTimeInMillis() + ".jpg");
                    if (!cacheFile.exists())
                        cacheFile.createNewFile();
                    try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
                        // JPEG at quality 100; try-with-resources closes the stream even if
                        // compress or flush throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    }
                    path = cacheFile.getAbsolutePath();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // A failed write aborts like an empty crop: the crop layout stays visible.
                    return;
                }
				// Settings are stored before the background view is updated, and the crop layout
				// is hidden only after the image is applied.
				ConfigReader.putInt("background", 2, activity);
				activity.background = 2;
				ConfigReader.putString(activity, "backgroundlink", path);
				activity.backgroundLink = path;
				activity.binding.imgBackground.applyBackground(2, activity.backgroundColor, path);
				activity.binding.lnCrop.setVisibility(View.GONE);
                return;
            case 28:
                // Mode 28 only dismisses the update dialog.
                activity.updateThemeDialog.dismiss();
                return;
            default:
                // In 'update' mode the theme is saved at once; otherwise the new-theme dialog
                // opens so a title can be entered first.
                activity.updateThemeDialog.dismiss();
                if (activity.activeMode.equals("update")) {
                    activity.saveAndFinish();
                    activity.showAd();
                } else {
                    activity.newThemeDialog.show();
                }
        }
    }

}
