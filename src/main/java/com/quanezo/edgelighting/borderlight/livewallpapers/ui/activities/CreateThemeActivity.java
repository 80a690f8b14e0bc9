/*
 * Runs the theme editor for the animated edge lighting effect. onCreate reads a ThemeItem from the
 * starting intent and copies each of its values into instance fields and ConfigReader keys. It
 * then sets the preview view, switches and seek bars from those values and attaches listener
 * objects built from this activity and an integer index. saveAndFinish copies the working keys to
 * keys prefixed finish_, then writes the instance fields to the Themes table as an UPDATE or an
 * INSERT chosen by activeMode, and closes the screen. Picking an image goes through a storage
 * permission request and a system picker whose answers come back to the two result callbacks under
 * fixed request codes. onStart and onStop tell an already running WindowManagerService whether
 * this screen is in front.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import ads.AdLoadCallback;
import ads.AdManager;
import base.BaseActivity;
import app.colorpicker.util.ColorPickerUtils;
import app.database.ThemeDatabaseHelper;
import app.binding.EdgeSettingsBinding;
import app.theme.listeners.BottomSeekListener;
import app.theme.listeners.BroadcastIntents;
import app.theme.listeners.BroadcastSender;
import app.theme.listeners.ConfirmExitListener;
import app.theme.listeners.CreateThemeCheckedListener;
import app.theme.listeners.CreateThemeClickListener;
import app.theme.listeners.DismissDialogAltListener;
import app.theme.listeners.DismissDialogListener;
import app.theme.listeners.HoleCornerSeekListener;
import app.theme.listeners.HoleRadiusSeekListener;
import app.theme.listeners.HoleRadiusYSeekListener;
import app.theme.listeners.HoleXSeekListener;
import app.theme.listeners.HoleYSeekListener;
import app.theme.listeners.InfilityHeightSeekListener;
import app.theme.listeners.InfilityRadiusBSeekListener;
import app.theme.listeners.InfilityRadiusSeekListener;
import app.theme.listeners.InfilityToggleListener;
import app.theme.listeners.InfilityWidthSeekListener;
import app.theme.listeners.NotchBottomSeekListener;
import app.theme.listeners.NotchHeightSeekListener;
import app.theme.listeners.NotchRadiusBottomSeekListener;
import app.theme.listeners.NotchRadiusTopSeekListener;
import app.theme.listeners.NotchTopSeekListener;
import app.theme.listeners.SizeSeekListener;
import app.theme.listeners.SpeedSeekListener;
import app.theme.listeners.ThemeClickListener;
import app.theme.listeners.TopSeekListener;
import app.theme.listeners.TranslationUpdateListener;
import app.target.SizedTarget;
import models.ThemeItem;
import prefs.ConfigReader;
import render.EdgeShapeCallback;
import wallpaper.render.BitmapLoadTask;
import app.transition.Transition;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices.WindowManagerService;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;

import java.util.Objects;

/**
 * The working theme lives in three places that must stay in step: the instance fields, which the
 * database writes read; the ConfigReader keys, which saveAndFinish copies to finish_ keys; and the
 * settings pushed into the preview view. A handler that changes one copy without the others leaves
 * the saved row and the finish_ keys disagreeing.
 */
public class CreateThemeActivity extends BaseActivity {

    /**
     * Index of the one permission result that onRequestPermissionsResult inspects, which is the
     * read permission that applyThemeWallpaper puts first in its request array.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Decides what onBackPressed does: false shows the exit confirmation, true lets the back press
     * through. saveAndFinish sets it to true just before calling finish().
     */
    public boolean allowExit = false;

    /**
     * Built once in onCreate with its title, message and yes/no handlers; AlertDialog.Builder.show
     * creates a new dialog on each call, so every blocked back press gets a fresh confirmation.
     */
    public AlertDialog.Builder exitDialogBuilder;

    /**
     * Both dialogs are built in onCreate at 90% of the screen width. newThemeDialog holds the
     * title field and the yes/no buttons; updateThemeDialog holds the dismiss, preview and
     * update/create texts.
     */
    public Dialog newThemeDialog, updateThemeDialog;

    /**
     * Holds every view of activity_create_theme and is built positionally in onCreate; each other
     * method that touches a view assumes onCreate has already filled it.
     */
    public EdgeSettingsBinding binding;
    /**
     * Created near the end of onCreate; the insert and update methods need it, so they cannot run
     * before onCreate has finished.
     */
    public ThemeDatabaseHelper databaseHelper;

    /**
     * Id of the row that the UPDATE targets. It is taken from the ThemeItem in both modes, but the
     * INSERT ignores it.
     */
    public int themeId;
    /**
     * Preview colors as ARGB ints. Slots 0 to 5 go to swatches imgColor1 to imgColor6 and to
     * database columns color1 to color6, but to preference keys color1, color2, color3, color5,
     * color6 and color4 in that order. The picker also keeps slot 6 equal to slot 0, so the array
     * needs at least seven entries.
     */
    public int[] colors;
    /**
     * Background mode number. It is passed to applyBackground together with backgroundColor and
     * backgroundLink and saved as checkBackground; choosing a solid color in the picker sets it to
     * 0.
     */
    public int background;
    /**
     * Notch geometry for the preview and the saved row. The sbNotchRadiusBottom bar shows
     * notchBottom minus notchRadiusBottom, not notchRadiusBottom itself.
     */
    public int notchTop, notchBottom, notchRadiusTop, notchRadiusBottom, notchHeight;
    public int holeX, holeY, holeRadiusX, holeRadiusY, holeCorner;
    /**
     * onCreate branches on "No", "circle" and "round"; a null coming from the theme is replaced by
     * "No".
     */
    public String holeShape;
    public int infilityWidth, infilityHeight, infilityRadiusTop, infilityRadiusBottom;
    public String infilityShape;
    public int speed, size, cornerTop, cornerBottom;
    /**
     * backgroundColor keeps its leading '#', which the database writes remove with substring(1).
     */
    public String shape, backgroundColor, backgroundLink;
    public String title = "";
    public boolean notchBottomMovedByTop = false;
    /**
     * Filled from the intent's active extra. "update" makes saving run an UPDATE and labels the
     * buttons for updating; any other value inserts a new row.
     */
    public String activeMode = "";

    public Button noButton, yesButton;
    public EditText titleEdit;
    /**
     * Picks where the next color choice goes: color1 to color6 or colorBG. Any other value,
     * including the starting empty string, changes no slot but still pushes the color array to the
     * renderer.
     */
    public String colorTarget = "";

    public TextView titleUpdateText, dismissUpdateText, previewUpdateText, updateText;
    /**
     * While true, onStop sends the actionsetlivewallpaper broadcast with the
     * actionStoplivewallpaper extra. onBackPressed clears it when it lets the user leave.
     */
    public boolean canTrackStop = true;

    /**
     * Saved as 1 or 0 in the notchCheck column and as a boolean under the checknotch key.
     */
    public boolean notchEnabled = false;

    public AdView adView;
    /**
     * Chooses what happens once storage access is available: true re-applies the current
     * background through imgBackground, false opens the image picker.
     */
    public boolean wallpaperPending = false;

    /**
     * Time in milliseconds of the last click that isRapidClick accepted. Starting at 0 lets the
     * first click through.
     */
    public long lastClickTime = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 56789) {

            boolean permissionGranted = grantResults.length > 0
                    && grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED;

            if (permissionGranted) {

                if (wallpaperPending) {
                    binding.imgBackground.applyBackground(background, backgroundColor, backgroundLink);
                } else {
                    openImagePicker();
                }

            }

        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Wires the six swatches using the two listener classes in turn, with indexes 0, 0, 1, 1, 2,
     * 2. Apart from this activity, the class and the index are all a handler receives, so keep
     * them together when rewiring a swatch.
     */
    public final void setColorClickListeners() {
        binding.imgColor1.setOnClickListener(new ThemeClickListener(this, 0));
        binding.imgColor2.setOnClickListener(new CreateThemeClickListener(this, 0));
        binding.imgColor3.setOnClickListener(new ThemeClickListener(this, 1));
        binding.imgColor4.setOnClickListener(new CreateThemeClickListener(this, 1));
        binding.imgColor5.setOnClickListener(new ThemeClickListener(this, 2));
        binding.imgColor6.setOnClickListener(new CreateThemeClickListener(this, 2));
    }

    /**
     * Marks the current shape among the icons, then records it. Every icon is first tinted
     * light_blue, and the switch then tints the one matching shape white, so at most one icon is
     * highlighted. Afterwards the shape bitmap is loaded for the preview, shape is saved under the
     * shape key, and a Border broadcast may follow.
     */
    public final void tintShapeIcons() {
        binding.line.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.dot.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.heart.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.sun.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.moon.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.snow.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.airoplane.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.amiba.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.bell.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.boomb.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.butterfly.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.chris.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.chrismis.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.corona.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.damd.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.date.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.emoji.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.fillheart.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.flower.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.fullflower.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.gittar.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.makri.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.lmoon.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.moonstar.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.music.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.octastar.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.paw.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.shorli.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.sixcone.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.sixflower.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.sparrow.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.star.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.lsun.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.lsunrise.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.tatto.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));
        binding.thunder.setColorFilter(ContextCompat.getColor(this, R.color.light_blue));

        // Runs after the reset above so the previous highlight is cleared. For example, shape
        // "heart" leaves 35 icons blue and the heart white. A name that matches no case leaves
        // every icon blue.
        switch (shape) {
            case "line":
                binding.line.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "heart":
                binding.heart.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "dot":
                binding.dot.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "sun":
                binding.sun.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "moon":
                binding.moon.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "snow":
                binding.snow.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "airoplane":
                binding.airoplane.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "amiba":
                binding.amiba.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "bell":
                binding.bell.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "boomb":
                binding.boomb.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "butterfly":
                binding.butterfly.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "chris":
                binding.chris.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "chrismis":
                binding.chrismis.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "corona":
                binding.corona.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            // The stored name here is "damand" while the view is damd; renaming either side breaks
            // the highlight for that shape.
            case "damand":
                binding.damd.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "date":
                binding.date.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "emoji":
                binding.emoji.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "fillheart":
                binding.fillheart.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "flower":
                binding.flower.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "fullflower":
                binding.fullflower.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "gittar":
                binding.gittar.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "makri":
                binding.makri.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "lmoon":
                binding.lmoon.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "moonstar":
                binding.moonstar.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "music":
                binding.music.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "octastar":
                binding.octastar.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "paw":
                binding.paw.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "shorli":
                binding.shorli.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "sixcone":
                binding.sixcone.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "sixflower":
                binding.sixflower.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "sparrow":
                binding.sparrow.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "star":
                binding.star.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "lsun":
                binding.lsun.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            // The stored name "sunrise" maps to the lsunrise view, not to a view called sunrise.
            case "sunrise":
                binding.lsunrise.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "tatto":
                binding.tatto.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
            case "thunder":
                binding.thunder.setColorFilter(ContextCompat.getColor(this, R.color.color_ffffff));
                break;
        }

        // Load the selected shape's bitmap for the edge preview in the background
        Edge edgeView = binding.elvColorLight;
        String shapeName = shape;
        new BitmapLoadTask(edgeView.getContext(), shapeName, new EdgeShapeCallback(edgeView, shapeName)).execute();

        // This key is the one saveAndFinish reads back into finish_shape, so it must hold the
        // shape shown as selected.
        ConfigReader.putString(this, "shape", shape);


        // The ChangeWindowManager flag in EDGE_PREFS decides whether the actionChangeWindowManager
        // broadcast goes out, with ControlWindow set to Border for a shape change.
        SharedPreferences onOffPrefs = getSharedPreferences("EDGE_PREFS", MODE_PRIVATE);
        boolean isSwitchOn = onOffPrefs.getBoolean("ChangeWindowManager", false);
        if (isSwitchOn) {
            BroadcastSender.sendBroadcastWithExtra("actionChangeWindowManager", "ControlWindow", "Border", CreateThemeActivity.this);
        }

    }

    /**
     * Gives each of the 36 shape icons its own listener. Each listener class uses indexes 3 to 20
     * once, so no two icons share the same class and index.
     */
    public final void setShapeClickListeners() {

        binding.line.setOnClickListener(new CreateThemeClickListener(this, 3));
        binding.heart.setOnClickListener(new ThemeClickListener(this, 8));
        binding.dot.setOnClickListener(new CreateThemeClickListener(this, 14));
        binding.sun.setOnClickListener(new ThemeClickListener(this, 17));
        binding.moon.setOnClickListener(new CreateThemeClickListener(this, 18));
        binding.snow.setOnClickListener(new ThemeClickListener(this, 18));
        binding.airoplane.setOnClickListener(new CreateThemeClickListener(this, 19));
        binding.amiba.setOnClickListener(new ThemeClickListener(this, 19));
        binding.bell.setOnClickListener(new CreateThemeClickListener(this, 20));
        binding.boomb.setOnClickListener(new ThemeClickListener(this, 20));
        binding.butterfly.setOnClickListener(new ThemeClickListener(this, 3));
        binding.chris.setOnClickListener(new CreateThemeClickListener(this, 4));
        binding.chrismis.setOnClickListener(new ThemeClickListener(this, 4));
        binding.corona.setOnClickListener(new CreateThemeClickListener(this, 5));
        binding.damd.setOnClickListener(new ThemeClickListener(this, 5));
        binding.date.setOnClickListener(new CreateThemeClickListener(this, 6));
        binding.emoji.setOnClickListener(new ThemeClickListener(this, 6));
        binding.fillheart.setOnClickListener(new CreateThemeClickListener(this, 7));
        binding.flower.setOnClickListener(new ThemeClickListener(this, 7));
        binding.fullflower.setOnClickListener(new CreateThemeClickListener(this, 8));
        binding.gittar.setOnClickListener(new CreateThemeClickListener(this, 9));
        binding.makri.setOnClickListener(new ThemeClickListener(this, 9));
        binding.lmoon.setOnClickListener(new CreateThemeClickListener(this, 10));
        binding.moonstar.setOnClickListener(new ThemeClickListener(this, 10));
        binding.music.setOnClickListener(new CreateThemeClickListener(this, 11));
        binding.octastar.setOnClickListener(new ThemeClickListener(this, 11));
        binding.paw.setOnClickListener(new CreateThemeClickListener(this, 12));
        binding.shorli.setOnClickListener(new ThemeClickListener(this, 12));
        binding.sixcone.setOnClickListener(new CreateThemeClickListener(this, 13));
        binding.sixflower.setOnClickListener(new ThemeClickListener(this, 13));
        binding.sparrow.setOnClickListener(new ThemeClickListener(this, 14));
        binding.star.setOnClickListener(new CreateThemeClickListener(this, 15));
        binding.lsun.setOnClickListener(new ThemeClickListener(this, 15));
        binding.lsunrise.setOnClickListener(new CreateThemeClickListener(this, 16));
        binding.tatto.setOnClickListener(new ThemeClickListener(this, 16));
        binding.thunder.setOnClickListener(new CreateThemeClickListener(this, 17));
    }

    /**
     * Walks the services reported by ActivityManager and matches them by fully qualified class
     * name; Integer.MAX_VALUE asks for the whole list. On newer Android versions the list holds
     * only this app's own services, which is enough for checking this app's WindowManagerService.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        boolean serviceRunning = isServiceRunning(WindowManagerService.class);

        if (serviceRunning) {
            Intent intent = new Intent(this, WindowManagerService.class);
            intent.setAction("app_running");
            intent.putExtra("value_app_running", true);
            startService(intent);
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (canTrackStop) {
            BroadcastSender.sendBroadcastWithExtra("actionsetlivewallpaper", "actionStoplivewallpaper", "run", CreateThemeActivity.this);
        }

        boolean serviceRunning = isServiceRunning(WindowManagerService.class);

        if (serviceRunning) {
            Intent intent = new Intent(this, WindowManagerService.class);
            intent.setAction("app_running");
            intent.putExtra("value_app_running", false);
            startService(intent);
        }

    }

    /**
     * Commits the edit. The working ConfigReader keys are copied to finish_ keys, using fixed
     * default colors for null color keys and "No" for a missing holesharp. The database row,
     * however, is written from the instance fields, not from those keys. Both branches set
     * allowExit and save in the same way; they differ only in the toast.
     */
    public void saveAndFinish() {

        // Null when no live wallpaper is set; the condition below then depends on the service
        // check alone.
        WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this).getWallpaperInfo();
        boolean isTargetServiceRunning = isServiceRunning(WindowManagerService.class);

        int bgType = ConfigReader.getInt("background", CreateThemeActivity.this);
        String bgColor = ConfigReader.getString("backgroundcolor", CreateThemeActivity.this);
        String bgUri = ConfigReader.getString("backgroundlink", CreateThemeActivity.this);

        // The shape is read back from the key that tintShapeIcons writes, not from the shape
        // field.
        ConfigReader.putString(CreateThemeActivity.this, "finish_shape", ConfigReader.getString("shape", CreateThemeActivity.this));
        ConfigReader.putInt("finish_background", bgType, CreateThemeActivity.this);
        ConfigReader.putString(CreateThemeActivity.this, "finish_backgroundcolor", bgColor);
        ConfigReader.putString(CreateThemeActivity.this, "finish_backgroundlink", bgUri);

        String color1 = ConfigReader.getString("color1", CreateThemeActivity.this);
        String color2 = ConfigReader.getString("color2", CreateThemeActivity.this);
        String color3 = ConfigReader.getString("color3", CreateThemeActivity.this);
        String color5 = ConfigReader.getString("color5", CreateThemeActivity.this);
        String color6 = ConfigReader.getString("color6", CreateThemeActivity.this);
        String color4 = ConfigReader.getString("color4", CreateThemeActivity.this);

        // Defaults apply key by key. For example, a null color2 is saved to finish_color2 as
        // #1A11EB while the other colors keep their stored values.
        color1 = color1 != null ? color1 : "#EB1111";
        color2 = color2 != null ? color2 : "#1A11EB";
        color3 = color3 != null ? color3 : "#EB11DA";
        color5 = color5 != null ? color5 : "#11D6EB";
        color6 = color6 != null ? color6 : "#EBDA11";
        color4 = color4 != null ? color4 : "#11EB37";

        int speedSetting = ConfigReader.getInt("speed", CreateThemeActivity.this);
        int sizeSetting = ConfigReader.getInt("size", CreateThemeActivity.this);
        int topSetting = ConfigReader.getInt("top", CreateThemeActivity.this);
        int bottomSetting = ConfigReader.getInt("bottom", CreateThemeActivity.this);

        SharedPreferences prefs = getSharedPreferences("EDGE_PREFS", MODE_PRIVATE);
        // The notch flag is read straight from EDGE_PREFS, while the other values are read through
        // ConfigReader.
        boolean useNotch = prefs.getBoolean("checknotch", false);

        int notchTopSetting = ConfigReader.getInt("notchtop", CreateThemeActivity.this);
        int notchRadiusTopSetting = ConfigReader.getInt("notchradiustop", CreateThemeActivity.this);
        int notchRadiusBottomSetting = ConfigReader.getInt("notchradiusbottom", CreateThemeActivity.this);
        int notchBottomSetting = ConfigReader.getInt("notchbottom", CreateThemeActivity.this);
        int notchHeightSetting = ConfigReader.getInt("notchheight", CreateThemeActivity.this);

        String holeSharpValue = ConfigReader.getString("holesharp", CreateThemeActivity.this);
        holeSharpValue = holeSharpValue != null ? holeSharpValue : "No";
        int holeXSetting = ConfigReader.getInt("holex", CreateThemeActivity.this);
        int holeYSetting = ConfigReader.getInt("holey", CreateThemeActivity.this);
        int holeRadiusSetting = ConfigReader.getInt("holeradius", CreateThemeActivity.this);
        int holeRadiusYSetting = ConfigReader.getInt("holeradiusy", CreateThemeActivity.this);
        int holeCornerSetting = ConfigReader.getInt("holecorner", CreateThemeActivity.this);


        String infilityShapeValue = ConfigReader.getString("infilitysharp", CreateThemeActivity.this);
        int infilityWidthSetting = ConfigReader.getInt("infilitywidth", CreateThemeActivity.this);
        int infilityHeightSetting = ConfigReader.getInt("infilityheight", CreateThemeActivity.this);
        int infilityRadiusSetting = ConfigReader.getInt("infilityradius", CreateThemeActivity.this);
        int infilityRadiusBottomSetting = ConfigReader.getInt("infilityradiusb", CreateThemeActivity.this);

        ConfigReader.putInt("finish_size", sizeSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_top", topSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_bottom", bottomSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_notchtop", notchTopSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_notchradiustop", notchRadiusTopSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_notchradiusbottom", notchRadiusBottomSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_notchbottom", notchBottomSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_notchheight", notchHeightSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_holex", holeXSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_holey", holeYSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_holeradius", holeRadiusSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_holeradiusy", holeRadiusYSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_holecorner", holeCornerSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_infilitywidth", infilityWidthSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_infilityheight", infilityHeightSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_infilityradius", infilityRadiusSetting, CreateThemeActivity.this);
        ConfigReader.putInt("finish_infilityradiusb", infilityRadiusBottomSetting, CreateThemeActivity.this);

        ConfigReader.putString(CreateThemeActivity.this, "finish_color1", color1);
        ConfigReader.putString(CreateThemeActivity.this, "finish_color2", color2);
        ConfigReader.putString(CreateThemeActivity.this, "finish_color3", color3);
        ConfigReader.putString(CreateThemeActivity.this, "finish_color5", color5);
        ConfigReader.putString(CreateThemeActivity.this, "finish_color6", color6);
        ConfigReader.putString(CreateThemeActivity.this, "finish_color4", color4);
        ConfigReader.putString(CreateThemeActivity.this, "finish_holesharp", holeSharpValue);
        ConfigReader.putString(CreateThemeActivity.this, "finish_infilitysharp", infilityShapeValue);

        ConfigReader.putInt("finish_speed", speedSetting, CreateThemeActivity.this);
        ConfigReader.putBoolean("finish_checknotch", useNotch, CreateThemeActivity.this);

        // A toast confirming the save appears only when the current live wallpaper belongs to this
        // app or WindowManagerService is running; otherwise the row is written without any
        // message.
        if ((wallpaperInfo != null && wallpaperInfo.getPackageName().equals(getPackageName())) || isTargetServiceRunning) {
            allowExit = true;

            if (activeMode.equals("update")) {
                updateThemeInDatabase();
                Toast.makeText(CreateThemeActivity.this, getResources().getString(R.string.Update_finish), Toast.LENGTH_SHORT).show();
            } else {
                insertThemeInDatabase();
                Toast.makeText(CreateThemeActivity.this, getResources().getString(R.string.Create_finish), Toast.LENGTH_SHORT).show();
            }
        } else {
            allowExit = true;

            if (activeMode.equals("update")) {
                updateThemeInDatabase();
            } else {
                insertThemeInDatabase();
            }
        }

        // finish() comes after the database write, so the row exists before the screen closes.
        // This path leaves canTrackStop as it is, so onStop still sends its broadcast.
        finish();
    }


    /**
     * Gets storage access before using an image. From Android 6.0 the read permission is checked
     * at run time; if it is missing, read and write are requested under code 56789 and the work
     * continues in onRequestPermissionsResult. Below 6.0 permissions are granted at install, so
     * the code goes straight to the work. wallpaperPending chooses between re-applying the current
     * background with a toast and opening the picker.
     */
    public void applyThemeWallpaper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readPermission = ContextCompat.checkSelfPermission(CreateThemeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(CreateThemeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 56789);

            } else {
                if (wallpaperPending) {
                    binding.imgBackground.applyBackground(background, backgroundColor, backgroundLink);
                    Toast.makeText(CreateThemeActivity.this, getResources().getString(R.string.Add_wallpaper), Toast.LENGTH_SHORT).show();
                } else {
                    openImagePicker();
                }

            }
        } else {
            if (wallpaperPending) {
                binding.imgBackground.applyBackground(background, backgroundColor, backgroundLink);
                Toast.makeText(CreateThemeActivity.this, getResources().getString(R.string.Add_wallpaper), Toast.LENGTH_SHORT).show();
            } else {
                openImagePicker();
            }

        }
    }

    /**
     * Animates once from startOffset to endOffset over durationMs, for example 0 to 500 over 300
     * ms, handing each frame to a TranslationUpdateListener built for targetLayout. A repeat count
     * of 0 means the animation is not repeated.
     */
    public void animateLayout(final LinearLayout targetLayout, float startOffset, float endOffset, int durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(startOffset, endOffset);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new TranslationUpdateListener(targetLayout));
        animator.setRepeatCount(0);
        animator.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {

            String imagePath = data.getData().toString();

            binding.lnCrop.setVisibility(View.VISIBLE);

            binding.imgCrop.setShowCropOverlay(true);

            int width = ConfigReader.getInt("width", this);
            int height = ConfigReader.getInt("height", this);
            binding.imgCrop.cropOverlayView.setAspectRatioX(width);
            binding.imgCrop.cropOverlayView.setAspectRatioY(height);
            binding.imgCrop.setFixedAspectRatio(true);

            Glide.with(this).asBitmap().load(imagePath)
                    .into(new SizedTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // Halves both sides before display, so a 4000 by 3000 photo becomes
                            // 2000 by 1500, a quarter of the pixels; the int casts drop any
                            // fraction.
                            int newWidth = (int) (bitmap.getWidth() * 0.5);
                            int newHeight = (int) (bitmap.getHeight() * 0.5);

                            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                            binding.imgCrop.setImageBitmap(resizedBitmap);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    public final void openImagePicker() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.Select_Picture)), 1234);

    }

    /**
     * Shows the shared interstitial held in AdManager if one is loaded, then gives it an
     * AdLoadCallback built with this activity; if none is loaded, nothing happens.
     */
    public final void showAd() {
        InterstitialAd interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(this);
            AdManager.interstitialAd.setFullScreenContentCallback(new AdLoadCallback(this));
        }
    }

    // Doubles single quotes so a text value cannot break out of its SQL literal
    private static String sqlText(String value) {
        // A null value stays null, and string concatenation in the SQL builders then writes it as
        // the word null between the quotes. For example, it's becomes it''s.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Rewrites every column of the row whose Id equals themeId, using the instance fields. Colors
     * are written as six hex digits without '#' or alpha, text values go through sqlText, and
     * numbers are quoted like text.
     */
    public final void updateThemeInDatabase() {

        int checkNotch;
        if (notchEnabled) {
            checkNotch = 1;
        } else {
            checkNotch = 0;
        }

        // The local names follow the preference keys, so color5, color6 and color4 hold slots 3, 4
        // and 5. The SET clause assigns them to columns color4, color5 and color6, which keeps
        // column N equal to slot N-1. For example, slot 3 holding 0xFF11EB37 stores "11EB37" in
        // column color4.
        String color1 = toHexColor(colors[0]).substring(1);
        String color2 = toHexColor(colors[1]).substring(1);
        String color3 = toHexColor(colors[2]).substring(1);
        String color5 = toHexColor(colors[3]).substring(1);
        String color6 = toHexColor(colors[4]).substring(1);
        String color4 = toHexColor(colors[5]).substring(1);


        // Removes the leading '#', so "#000000" is stored as "000000"; backgroundColor must not be
        // null at this point.
        String bgColor = backgroundColor.substring(1);

        databaseHelper.executeSql("UPDATE Themes SET title ='" + sqlText(title) + "',speed ='" + speed + "',size ='" + size + "',cornerTop ='" + cornerTop + "',cornerBottom ='" + cornerBottom + "',color1 ='" + color1 + "',color2 ='" + color2 + "',color3 ='" + color3 + "',color4 ='" + color5 + "',color5 ='" + color6 + "',color6 ='" + color4 + "',shape ='" + sqlText(shape) + "',checkBackground ='" + background + "',colorBg ='" + sqlText(bgColor) + "',linkBg ='" + sqlText(backgroundLink) + "',notchTop ='" + notchTop + "',notchBottom ='" + notchBottom + "',notchHeight ='" + notchHeight + "',notchRadiusBottom ='" + notchRadiusBottom + "',notchRadiusTop ='" + notchRadiusTop + "',notchCheck ='" + checkNotch + "',holeX ='" + holeX + "',holeY ='" + holeY + "',holeRadiusX ='" + holeRadiusX + "',holeRadiusY ='" + holeRadiusY + "',holeCorner ='" + holeCorner + "',holeShape ='" + sqlText(holeShape) + "',infilityWidth ='" + infilityWidth + "',infilityHeight ='" + infilityHeight + "',infilityRadiusTop ='" + infilityRadiusTop + "',infilityRadiusBottom ='" + infilityRadiusBottom + "',infilityShape ='" + sqlText(infilityShape) + "' WHERE Id ='" + themeId + "'");

    }

    /**
     * Treats a click within 500 ms of the last accepted click as rapid. With lastClickTime at
     * 1000, a click at 1300 gives 300, so it returns true and leaves lastClickTime alone. A click
     * at 1600 gives 600, so it returns false and moves lastClickTime to 1600. The window is
     * therefore measured from the last accepted click, not from the last click of any kind.
     */
    public boolean isRapidClick() {
        long currentClickTime = System.currentTimeMillis();
        long timeDiff = currentClickTime - lastClickTime;
        long windowTime = 500;

        if (timeDiff < windowTime) {
            return true;
        } else {
            lastClickTime = currentClickTime;
            return false;
        }
    }


    @Override
    public void onBackPressed() {
        if (allowExit) {
            canTrackStop = false;
            backDispatcher.onBackPressed();
        } else {
            exitDialogBuilder.show();

        }
    }

    // Finds a required child of the inflated layout; a missing one is reported by its resource name
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChild(View root, int id) {
        T child = (T) ColorPickerUtils.findViewByIdRecursive(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs the secondary dex files before super.onCreate can load classes from them.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // Lets the window draw behind a transparent status bar while the navigation bar stays
        // translucent. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);

        ViewGroup contentView = findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();

        // Each child of the content frame that is a ViewGroup is set to fit system windows and
        // clip to its padding, which keeps its content out of the bar areas.
        for (int i = 0; i < childCount; i++) {
            View child = contentView.getChildAt(i);
            if (child instanceof ViewGroup) {
                child.setFitsSystemWindows(true);
                ((ViewGroup) child).setClipToPadding(true);
            }
        }


        // Inflated without a parent, so the root can be handed to setContentView once the binding
        // exists.
        View root = getLayoutInflater().inflate(R.layout.activity_create_theme, null, false);
        // The arguments are positional, listed in alphabetical order of the ids, and must match
        // the parameter order of the EdgeSettingsBinding constructor. Startup stops at the first
        // id the layout lacks.
        binding = new EdgeSettingsBinding((RelativeLayout) root,
                requireChild(root, R.id.airoplane),
                requireChild(root, R.id.amiba),
                requireChild(root, R.id.background),
                requireChild(root, R.id.bell),
                requireChild(root, R.id.boomb),
                requireChild(root, R.id.butterfly),
                requireChild(root, R.id.checkCircle),
                requireChild(root, R.id.checkInfilityU),
                requireChild(root, R.id.checkInfilityV),
                requireChild(root, R.id.checkPreview),
                requireChild(root, R.id.checkRound),
                requireChild(root, R.id.chris),
                requireChild(root, R.id.chrismis),
                requireChild(root, R.id.colorBackground),
                requireChild(root, R.id.corona),
                requireChild(root, R.id.damd),
                requireChild(root, R.id.date),
                requireChild(root, R.id.dot),
                requireChild(root, R.id.elvColorLight),
                requireChild(root, R.id.emoji),
                requireChild(root, R.id.fillheart),
                requireChild(root, R.id.flower),
                requireChild(root, R.id.fullflower),
                requireChild(root, R.id.gittar),
                requireChild(root, R.id.heart),
                requireChild(root, R.id.imageColor),
                requireChild(root, R.id.imagePhoto),
                requireChild(root, R.id.imageWallpaper),
                requireChild(root, R.id.imgBackground),
                requireChild(root, R.id.imgColor1),
                requireChild(root, R.id.imgColor2),
                requireChild(root, R.id.imgColor3),
                requireChild(root, R.id.imgColor4),
                requireChild(root, R.id.imgColor5),
                requireChild(root, R.id.imgColor6),
                requireChild(root, R.id.imgCrop),
                requireChild(root, R.id.line),
                requireChild(root, R.id.llAdds),
                requireChild(root, R.id.lmoon),
                requireChild(root, R.id.lnApply),
                requireChild(root, R.id.lnBack),
                requireChild(root, R.id.lnBottom),
                requireChild(root, R.id.lnControl),
                requireChild(root, R.id.lnControlHole),
                requireChild(root, R.id.lnControlInfility),
                requireChild(root, R.id.lnControlNotch),
                requireChild(root, R.id.lnCrop),
                requireChild(root, R.id.lnHole),
                requireChild(root, R.id.lnInfility),
                requireChild(root, R.id.lnNotch),
                requireChild(root, R.id.lnPreview),
                requireChild(root, R.id.lnRound),
                requireChild(root, R.id.lsun),
                requireChild(root, R.id.lsunrise),
                requireChild(root, R.id.makri),
                requireChild(root, R.id.moon),
                requireChild(root, R.id.moonstar),
                requireChild(root, R.id.music),
                requireChild(root, R.id.octastar),
                requireChild(root, R.id.paw),
                requireChild(root, R.id.sbCenterX),
                requireChild(root, R.id.sbCenterY),
                requireChild(root, R.id.sbHeightNotch),
                requireChild(root, R.id.sbHoleCorner),
                requireChild(root, R.id.sbHoleRadius),
                requireChild(root, R.id.sbHoleRadiusY),
                requireChild(root, R.id.sbInfilityHeight),
                requireChild(root, R.id.sbInfilityRadius),
                requireChild(root, R.id.sbInfilityRadiusB),
                requireChild(root, R.id.sbInfilityWidth),
                requireChild(root, R.id.sbNotchRadiusBottom),
                requireChild(root, R.id.sbNotchRadiusTop),
                requireChild(root, R.id.sbRadiusBottom),
                requireChild(root, R.id.sbRadiusTop),
                requireChild(root, R.id.sbSize),
                requireChild(root, R.id.sbSpeed),
                requireChild(root, R.id.sbWidthBottom),
                requireChild(root, R.id.sbWidthTop),
                requireChild(root, R.id.shorli),
                requireChild(root, R.id.sixcone),
                requireChild(root, R.id.sixflower),
                requireChild(root, R.id.snow),
                requireChild(root, R.id.sparrow),
                requireChild(root, R.id.star),
                requireChild(root, R.id.sun),
                requireChild(root, R.id.svControl),
                requireChild(root, R.id.swHole),
                requireChild(root, R.id.swInfility),
                requireChild(root, R.id.swNotch),
                requireChild(root, R.id.tatto),
                requireChild(root, R.id.thunder),
                requireChild(root, R.id.txtApply),
                requireChild(root, R.id.txtCorner),
                requireChild(root, R.id.txtInfilityRadiusB),
                requireChild(root, R.id.txtNoCrop),
                requireChild(root, R.id.txtRadiusX),
                requireChild(root, R.id.txtYesCrop),
                requireChild(root, R.id.wallpaperBackground));
        setContentView(root);


        Intent starterIntent = getIntent();

        // The theme arrives as a Serializable inside a Bundle under the bundle extra, while the
        // mode is a separate active string extra on the intent itself.
        Bundle extras = starterIntent.getBundleExtra("bundle");
        ThemeItem themeItem = null;

        if (extras != null) {
            themeItem = (ThemeItem) extras.getSerializable("theme");
            activeMode = starterIntent.getStringExtra("active");

            if (activeMode != null && activeMode.equals("update")) {
                binding.txtApply.setText(getResources().getString(R.string.text_update));
                // Only update mode takes the theme's title; a new theme keeps the empty string
                // that title starts with.
                title = themeItem.title;
            } else {
                binding.txtApply.setText(getResources().getString(R.string.text_create));
            }

            themeId = themeItem.id;

        }

        // These fields are the values that updateThemeInDatabase and insertThemeInDatabase write,
        // so every theme value must be copied here.
        notchEnabled = themeItem.notchCheck;
        notchTop = themeItem.notchTop;
        notchBottom = themeItem.notchBottom;
        notchRadiusTop = themeItem.notchRadiusTop;
        notchRadiusBottom = themeItem.notchRadiusBottom;
        notchHeight = themeItem.notchHeight;
        holeShape = themeItem.holeShape;
        holeX = themeItem.holeX;
        holeY = themeItem.holeY;
        holeRadiusX = themeItem.holeRadiusX;
        holeRadiusY = themeItem.holeRadiusY;
        holeCorner = themeItem.holeCorner;
        infilityShape = themeItem.infilityShape;
        infilityWidth = themeItem.infilityWidth;
        infilityHeight = themeItem.infilityHeight;
        infilityRadiusTop = themeItem.infilityRadiusTop;
        infilityRadiusBottom = themeItem.infilityRadiusBottom;
        size = themeItem.size;
        speed = themeItem.speed;
        cornerTop = themeItem.cornerTop;
        cornerBottom = themeItem.cornerBottom;
        colors = themeItem.colors;
        shape = themeItem.shape;
        background = themeItem.checkBackground;
        backgroundColor = themeItem.colorBg;
        backgroundLink = themeItem.linkBg;

        // Mirrors the values into the ConfigReader keys that saveAndFinish later copies to finish_
        // keys. Several key names differ from the field names: top and bottom for the corners,
        // holeradius for holeRadiusX, infilityradius and infilityradiusb for the infility radii,
        // and holesharp and infilitysharp for the two shapes.
        ConfigReader.putInt("size", size, CreateThemeActivity.this);
        ConfigReader.putInt("top", cornerTop, CreateThemeActivity.this);
        ConfigReader.putInt("bottom", cornerBottom, CreateThemeActivity.this);
        ConfigReader.putInt("notchtop", notchTop, CreateThemeActivity.this);
        ConfigReader.putInt("notchradiustop", notchRadiusTop, CreateThemeActivity.this);
        ConfigReader.putInt("notchradiusbottom", notchRadiusBottom, CreateThemeActivity.this);
        ConfigReader.putInt("notchbottom", notchBottom, CreateThemeActivity.this);
        ConfigReader.putInt("notchheight", notchHeight, CreateThemeActivity.this);

        ConfigReader.putInt("holex", holeX, CreateThemeActivity.this);
        ConfigReader.putInt("holey", holeY, CreateThemeActivity.this);
        ConfigReader.putInt("holeradius", holeRadiusX, CreateThemeActivity.this);
        ConfigReader.putInt("holeradiusy", holeRadiusY, CreateThemeActivity.this);

        ConfigReader.putInt("holecorner", holeCorner, CreateThemeActivity.this);
        ConfigReader.putInt("infilitywidth", infilityWidth, CreateThemeActivity.this);
        ConfigReader.putInt("infilityheight", infilityHeight, CreateThemeActivity.this);
        ConfigReader.putInt("infilityradius", infilityRadiusTop, CreateThemeActivity.this);
        ConfigReader.putInt("infilityradiusb", infilityRadiusBottom, CreateThemeActivity.this);

        ConfigReader.putString(CreateThemeActivity.this, "holesharp", holeShape);
        ConfigReader.putString(CreateThemeActivity.this, "infilitysharp", infilityShape);

        ConfigReader.putInt("speed", speed, CreateThemeActivity.this);
        ConfigReader.putBoolean("checknotch", notchEnabled, CreateThemeActivity.this);
        ConfigReader.putString(CreateThemeActivity.this, "shape", shape);

        ConfigReader.putInt("background", background, CreateThemeActivity.this);
        ConfigReader.putString(CreateThemeActivity.this, "backgroundcolor", backgroundColor);
        ConfigReader.putString(CreateThemeActivity.this, "backgroundlink", backgroundLink);
        binding.imgBackground.applyBackground(background, backgroundColor, backgroundLink);

        boolean isTargetServiceRunning = isServiceRunning(WindowManagerService.class);
        // If WindowManagerService is running, it is sent actionChangeWindowManager with
        // ControlWindow set to All, since every value has just been replaced.
        if (isTargetServiceRunning) {
            BroadcastSender.sendBroadcastWithExtra("actionChangeWindowManager", "ControlWindow", "All", CreateThemeActivity.this);
        }


        // The swatches always show opaque colors: toHexColor drops alpha, and parseColor of a
        // six-digit "#RRGGBB" string gives full alpha.
        binding.imgColor1.setBackgroundColor(Color.parseColor(toHexColor(colors[0])));
        binding.imgColor2.setBackgroundColor(Color.parseColor(toHexColor(colors[1])));
        binding.imgColor3.setBackgroundColor(Color.parseColor(toHexColor(colors[2])));
        binding.imgColor4.setBackgroundColor(Color.parseColor(toHexColor(colors[3])));
        binding.imgColor5.setBackgroundColor(Color.parseColor(toHexColor(colors[4])));
        binding.imgColor6.setBackgroundColor(Color.parseColor(toHexColor(colors[5])));


        // Keys color5, color6 and color4 receive slots 3, 4 and 5, matching what showColorPicker
        // writes for swatches 4, 5 and 6.
        ConfigReader.putString(this, "color1", toHexColor(colors[0]));
        ConfigReader.putString(this, "color2", toHexColor(colors[1]));
        ConfigReader.putString(this, "color3", toHexColor(colors[2]));
        ConfigReader.putString(this, "color5", toHexColor(colors[3]));
        ConfigReader.putString(this, "color6", toHexColor(colors[4]));
        ConfigReader.putString(this, "color4", toHexColor(colors[5]));


        binding.elvColorLight.renderer.setColors(colors);

        // Besides highlighting the icon, this saves shape, loads its bitmap and may send the
        // Border broadcast, so it has to run after the shape field is set.
        tintShapeIcons();

        binding.swNotch.setChecked(notchEnabled);

        binding.lnControlNotch.setVisibility(View.VISIBLE);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // A screen 1080 px wide gives 540 - 200 = 340 as the limit for both the top and bottom
        // notch widths.
        int halfScreenWidth = screenWidth / 2;
        int maxNotchWidth = halfScreenWidth - 200;

        // The maximums are set before the progress values because SeekBar clamps progress to its
        // current max.
        binding.sbWidthTop.setMax(maxNotchWidth);
        binding.sbWidthBottom.setMax(maxNotchWidth);
        binding.sbHeightNotch.setMax(150);

        binding.sbWidthTop.setProgress(notchTop);
        binding.sbWidthBottom.setProgress(notchBottom);
        binding.sbNotchRadiusTop.setProgress(notchRadiusTop);
        // The bar shows the gap between the bottom width and the bottom radius; for example,
        // notchBottom 120 with notchRadiusBottom 30 shows 90.
        binding.sbNotchRadiusBottom.setProgress(notchBottom - notchRadiusBottom);
        binding.sbHeightNotch.setProgress(notchHeight);


        // Visibility follows the theme's notch flag, overriding the VISIBLE set just above.
        if (!notchEnabled) {
            binding.lnControlNotch.setVisibility(View.GONE);
        } else {
            binding.lnControlNotch.setVisibility(View.VISIBLE);
        }
        binding.elvColorLight.setNotch(notchEnabled, notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom);

        // A null shape becomes "No" but leaves the switch and checkboxes at their layout defaults.
        // "No" turns the hole off and preselects circle. Any other value turns the hole on, with
        // circle or round choosing the label and whether the round row and corner bar show; a
        // value other than these three turns the switch on without touching the checkboxes.
        if (holeShape == null) {

            holeShape = "No";

        } else if (holeShape.equals("No")) {
            binding.swHole.setChecked(false);
            binding.lnControlHole.setVisibility(View.GONE);

            if (binding.checkRound.isChecked()) {
                binding.checkRound.setChecked(false);
            }

            binding.lnRound.setVisibility(View.GONE);
            binding.checkCircle.setChecked(true);

        } else {
            binding.swHole.setChecked(true);
            binding.lnControlHole.setVisibility(View.VISIBLE);

            if (holeShape.equals("circle")) {

                binding.txtRadiusX.setText(getResources().getString(R.string.txt_hole_radius));

                binding.checkCircle.setChecked(true);
                binding.checkRound.setChecked(false);

                binding.lnRound.setVisibility(View.GONE);

                binding.txtCorner.setVisibility(View.GONE);

                binding.sbHoleCorner.setVisibility(View.GONE);

            } else if (holeShape.equals("round")) {

                binding.txtRadiusX.setText(getResources().getString(R.string.hole_width));

                binding.lnRound.setVisibility(View.VISIBLE);

                binding.txtCorner.setVisibility(View.VISIBLE);

                binding.sbHoleCorner.setVisibility(View.VISIBLE);

                binding.checkCircle.setChecked(false);
                binding.checkRound.setChecked(true);

            }

        }

        // The hole centre limits are the screen size in pixels, for example 1080 by 2340, so the
        // centre can be placed anywhere on screen.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        binding.sbCenterX.setMax(width);
        binding.sbCenterX.setProgress(holeX);
        binding.sbCenterY.setMax(height);
        binding.sbCenterY.setProgress(holeY);
        binding.sbHoleRadius.setMax(200);
        binding.sbHoleRadiusY.setMax(200);
        binding.sbHoleRadiusY.setProgress(holeRadiusY);
        binding.sbHoleRadius.setProgress(holeRadiusX);
        binding.sbHoleCorner.setMax(70);
        binding.sbHoleCorner.setProgress(holeCorner);

        // Receives "No" when the theme carried a null hole shape, because of the replacement
        // above.
        binding.elvColorLight.setHole(holeShape, holeX, holeY, holeRadiusX, holeRadiusY, holeCorner);

        // Same pattern as the hole: null becomes "No" without touching the controls. infilityU
        // hides the second radius row, and infilityV shows it.
        if (infilityShape == null) {
            infilityShape = "No";
        } else if (infilityShape.equals("No")) {
            binding.swInfility.setChecked(false);
            binding.lnControlInfility.setVisibility(View.GONE);
            if (binding.checkInfilityV.isChecked()) {
                binding.checkInfilityV.setChecked(false);
            }
            binding.checkInfilityU.setChecked(true);

        } else {
            binding.swInfility.setChecked(true);
            binding.lnControlInfility.setVisibility(View.VISIBLE);

            if (infilityShape.equals("infilityU")) {

                binding.txtInfilityRadiusB.setVisibility(View.GONE);
                binding.sbInfilityRadiusB.setVisibility(View.GONE);

                binding.checkInfilityU.setChecked(true);
                binding.checkInfilityV.setChecked(false);

            } else if (infilityShape.equals("infilityV")) {

                binding.checkInfilityU.setChecked(false);
                binding.checkInfilityV.setChecked(true);
                binding.txtInfilityRadiusB.setVisibility(View.VISIBLE);
                binding.sbInfilityRadiusB.setVisibility(View.VISIBLE);

            }

        }

        binding.sbInfilityWidth.setMax(150);
        binding.sbInfilityHeight.setMax(100);
        binding.sbInfilityRadius.setMax(100);
        binding.sbInfilityRadiusB.setMax(100);

        binding.sbInfilityWidth.setProgress(infilityWidth);
        binding.sbInfilityHeight.setProgress(infilityHeight);
        binding.sbInfilityRadius.setProgress(infilityRadiusTop);
        binding.sbInfilityRadiusB.setProgress(infilityRadiusBottom);

        binding.elvColorLight.setInfility(infilityShape, infilityWidth, infilityHeight, infilityRadiusTop, infilityRadiusBottom);

        binding.sbSize.setProgress(size);
        // The speed bar shows twice the stored speed, so speed 5 appears as progress 10, while the
        // renderer below is given 5.
        binding.sbSpeed.setProgress(speed * 2);
        binding.sbRadiusTop.setProgress(cornerTop);
        binding.sbRadiusBottom.setProgress(cornerBottom);

        binding.elvColorLight.renderer.setSize(size);
        binding.elvColorLight.renderer.setSpeed(speed);
        binding.elvColorLight.renderer.setCorners(cornerTop, cornerBottom);

        // Opens the theme database under the name ThemeDataBase with version 1; the save methods
        // need this helper.
        databaseHelper = new ThemeDatabaseHelper(CreateThemeActivity.this, "ThemeDataBase", null, 1);
        exitDialogBuilder = new AlertDialog.Builder(this);

        exitDialogBuilder.setTitle(R.string.text_exit_confirm);
        exitDialogBuilder.setMessage("Any changes made will not be saved.");
        exitDialogBuilder.setPositiveButton(R.string.text_yes, new ConfirmExitListener(this));
        // Yes goes to a ConfirmExitListener holding this activity, while No uses a shared listener
        // instance.
        exitDialogBuilder.setNegativeButton(R.string.text_no, DismissDialogAltListener.INSTANCE);

        updateThemeDialog = new Dialog(this);
        updateThemeDialog.setContentView(R.layout.layout_dialog_update_theme);
        updateThemeDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics updateDialogMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(updateDialogMetrics);
        // The dialog takes 90% of the screen width, for example 972 px on a 1080 px screen, and
        // its height wraps its content. requireNonNull makes a missing window fail here rather
        // than later.
        Objects.requireNonNull(updateThemeDialog.getWindow()).setLayout((int) (updateDialogMetrics.widthPixels * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);

        titleUpdateText = updateThemeDialog.findViewById(R.id.txtTitleUpdate);
        dismissUpdateText = updateThemeDialog.findViewById(R.id.txtDismissUpdate);
        previewUpdateText = updateThemeDialog.findViewById(R.id.txtPreviewUpdate);
        updateText = updateThemeDialog.findViewById(R.id.txtUpdate);

        // The dialog's title and action text follow the same mode test that decides between UPDATE
        // and INSERT when saving.
        if (activeMode.equals("update")) {
            titleUpdateText.setText(R.string.text_update_theme);
            updateText.setText(R.string.text_update);

        } else {
            titleUpdateText.setText(R.string.text_add_theme);
            updateText.setText(R.string.text_create);

        }

        dismissUpdateText.setOnClickListener(new CreateThemeClickListener(this, 28));
        previewUpdateText.setOnClickListener(new ThemeClickListener(this, 27));
        updateText.setOnClickListener(new CreateThemeClickListener(this, 29));

        // Uses the FullHeightDialog style and then the same 90% width as the update dialog.
        newThemeDialog = new Dialog(CreateThemeActivity.this, R.style.FullHeightDialog);
        newThemeDialog.setContentView(R.layout.layout_dialog_new_theme);
        newThemeDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics newThemeDialogMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(newThemeDialogMetrics);
        Objects.requireNonNull(newThemeDialog.getWindow()).setLayout((int) (newThemeDialogMetrics.widthPixels * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
        titleEdit = newThemeDialog.findViewById(R.id.edtFeedback);
        noButton = newThemeDialog.findViewById(R.id.txtNO);
        yesButton = newThemeDialog.findViewById(R.id.txtYes);

        noButton.setOnClickListener(new ThemeClickListener(this, 22));
        yesButton.setOnClickListener(new CreateThemeClickListener(this, 23));

        // Across this activity, no two controls share the same listener class and index.
        // CreateThemeCheckedListener takes 1 for the preview checkbox, 2 for the notch switch and
        // 0 for the hole switch.
        binding.checkPreview.setOnCheckedChangeListener(new CreateThemeCheckedListener(this, 1));

        binding.lnBack.setOnClickListener(new CreateThemeClickListener(this, 26));
        binding.txtNoCrop.setOnClickListener(new ThemeClickListener(this, 25));
        binding.txtYesCrop.setOnClickListener(new CreateThemeClickListener(this, 27));
        binding.lnApply.setOnClickListener(new ThemeClickListener(this, 26));

        // Listeners are attached only now, after the setChecked and setProgress calls above, so
        // loading the theme triggers none of them.
        binding.swNotch.setOnCheckedChangeListener(new CreateThemeCheckedListener(this, 2));
        binding.sbWidthTop.setOnSeekBarChangeListener(new NotchTopSeekListener(this));
        binding.sbWidthBottom.setOnSeekBarChangeListener(new NotchBottomSeekListener(this));
        binding.sbHeightNotch.setOnSeekBarChangeListener(new NotchHeightSeekListener(this));
        binding.sbNotchRadiusTop.setOnSeekBarChangeListener(new NotchRadiusTopSeekListener(this));
        binding.sbNotchRadiusBottom.setOnSeekBarChangeListener(new NotchRadiusBottomSeekListener(this));


        binding.swHole.setOnCheckedChangeListener(new CreateThemeCheckedListener(this, 0));
        binding.checkCircle.setOnClickListener(new CreateThemeClickListener(this, 24));
        binding.checkRound.setOnClickListener(new ThemeClickListener(this, 23));

        binding.sbCenterX.setOnSeekBarChangeListener(new HoleXSeekListener(this));
        binding.sbCenterY.setOnSeekBarChangeListener(new HoleYSeekListener(this));
        binding.sbHoleRadius.setOnSeekBarChangeListener(new HoleRadiusSeekListener(this));
        binding.sbHoleRadiusY.setOnSeekBarChangeListener(new HoleRadiusYSeekListener(this));
        binding.sbHoleCorner.setOnSeekBarChangeListener(new HoleCornerSeekListener(this));

        binding.swInfility.setOnCheckedChangeListener(new InfilityToggleListener(this));
        binding.checkInfilityU.setOnClickListener(new ThemeClickListener(this, 24));
        binding.checkInfilityV.setOnClickListener(new CreateThemeClickListener(this, 25));

        binding.sbInfilityWidth.setOnSeekBarChangeListener(new InfilityWidthSeekListener(this));
        binding.sbInfilityHeight.setOnSeekBarChangeListener(new InfilityHeightSeekListener(this));
        binding.sbInfilityRadius.setOnSeekBarChangeListener(new InfilityRadiusSeekListener(this));
        binding.sbInfilityRadiusB.setOnSeekBarChangeListener(new InfilityRadiusBSeekListener(this));

        binding.sbSpeed.setOnSeekBarChangeListener(new SpeedSeekListener(this));
        binding.sbSize.setOnSeekBarChangeListener(new SizeSeekListener(this));
        binding.sbRadiusTop.setOnSeekBarChangeListener(new TopSeekListener(this));
        binding.sbRadiusBottom.setOnSeekBarChangeListener(new BottomSeekListener(this));

        setColorClickListeners();
        setShapeClickListeners();

        binding.colorBackground.setOnClickListener(new CreateThemeClickListener(this, 21));
        binding.wallpaperBackground.setOnClickListener(new ThemeClickListener(this, 21));
        binding.background.setOnClickListener(new CreateThemeClickListener(this, 22));

        // The banner is loaded into llAdds, and the returned view is kept so onDestroy can destroy
        // it.
        adView = AdManager.loadBanner(this, binding.llAdds);
    }

    /**
     * Opens a dark color picker for the slot named by colorTarget, which must be set before the
     * call. Choosing a color updates the matching swatch, preference key and colors slot, or for
     * colorBG the background fields and keys. The whole array then goes to the renderer, and the
     * ChangeWindowManager setting decides whether a Color broadcast follows.
     */
    public final void showColorPicker() {

        ColorPickerDialog.Builder colorDialogBuilder = new ColorPickerDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        colorDialogBuilder.setTitle("Choose color");

        // This preference name is shared by every slot, so the picker library keeps a single
        // selector state for all of them.
        colorDialogBuilder.setPreferenceName("MyColorPickerDialog");

        String chooseText = getResources().getString(R.string.Choose);
        ColorEnvelopeListener colorSelectedListener = new ColorEnvelopeListener() {

            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                if (colorTarget.equals("color1")) {
                    binding.imgColor1.setBackgroundColor(envelope.getColor());
                    // getHexCode gives the color including its alpha digits, so these keys can
                    // hold eight hex digits, while onCreate writes six through toHexColor.
                    ConfigReader.putString(CreateThemeActivity.this, "color1", "#" + envelope.getHexCode());
                    colors[0] = envelope.getColor();
                    // Slot 6 is kept equal to slot 0 whenever the first color changes.
                    colors[6] = envelope.getColor();
                } else if (colorTarget.equals("color2")) {
                    binding.imgColor2.setBackgroundColor(envelope.getColor());
                    ConfigReader.putString(CreateThemeActivity.this, "color2", "#" + envelope.getHexCode());
                    colors[1] = envelope.getColor();
                } else if (colorTarget.equals("color3")) {
                    binding.imgColor3.setBackgroundColor(envelope.getColor());
                    ConfigReader.putString(CreateThemeActivity.this, "color3", "#" + envelope.getHexCode());
                    colors[2] = envelope.getColor();
                } else if (colorTarget.equals("color4")) {
                    binding.imgColor4.setBackgroundColor(envelope.getColor());
                    // Swatch 4 writes key color5, following the key-to-slot layout set up in
                    // onCreate.
                    ConfigReader.putString(CreateThemeActivity.this, "color5", "#" + envelope.getHexCode());
                    colors[3] = envelope.getColor();
                } else if (colorTarget.equals("color5")) {
                    binding.imgColor5.setBackgroundColor(envelope.getColor());
                    ConfigReader.putString(CreateThemeActivity.this, "color6", "#" + envelope.getHexCode());
                    colors[4] = envelope.getColor();
                } else if (colorTarget.equals("color6")) {
                    binding.imgColor6.setBackgroundColor(envelope.getColor());
                    ConfigReader.putString(CreateThemeActivity.this, "color4", "#" + envelope.getHexCode());
                    colors[5] = envelope.getColor();
                } else if (colorTarget.equals("colorBG")) {
                    ConfigReader.putString(CreateThemeActivity.this, "backgroundcolor", "#" + envelope.getHexCode());
                    // Choosing a background color also switches the mode to 0 and re-applies the
                    // background straight away, keeping backgroundLink as it was.
                    ConfigReader.putInt("background", 0, CreateThemeActivity.this);
                    background = 0;

                    backgroundColor = "#" + envelope.getHexCode();

                    binding.imgBackground.applyBackground(background, backgroundColor, backgroundLink);
                }
                // Runs for every target, including colorBG, where no slot has changed.
                binding.elvColorLight.renderer.setColors(colors);

                boolean isSwitchOn = ConfigReader.getBoolean("ChangeWindowManager", CreateThemeActivity.this);

                if (isSwitchOn) {

                    Intent changeIntent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow", "Color");
                    sendBroadcast(changeIntent);
                }
            }
        };

        colorDialogBuilder.setPositiveButton(chooseText, colorSelectedListener);

        String dismissText = getResources().getString(R.string.Dismiss);
        colorDialogBuilder.setNegativeButton(dismissText, DismissDialogListener.INSTANCE);

        // The alpha bar can give picked colors transparency in the colors slots, but the database
        // writes pass through toHexColor and drop the alpha.
        colorDialogBuilder.attachAlphaSlideBar(true);
        colorDialogBuilder.attachBrightnessSlideBar(true);

        colorDialogBuilder.create().show();
    }

    // Formats the RGB part of a color as "#RRGGBB"
    public final String toHexColor(int color) {
        // Masking with 0xFFFFFF drops alpha before %06X pads the value to six uppercase digits.
        // For example, 0xFF1A11EB gives "#1A11EB" and 0x000000FF gives "#0000FF".
        return "#" + String.format("%06X", (0xFFFFFF & color));
    }

    /**
     * Adds a new row from the instance fields. The statement has no column list, so its 33 values,
     * starting with null, must follow the column order of the Themes table.
     */
    public final void insertThemeInDatabase() {

        int checkNotch;

        if (notchEnabled) {

            checkNotch = 1;
        } else {
            checkNotch = 0;
        }

        // Same slot mapping as in the UPDATE: the variables in VALUES order color1, color2,
        // color3, color5, color6, color4 carry slots 0 to 5 in sequence.
        String color1 = toHexColor(colors[0]).substring(1);
        String color2 = toHexColor(colors[1]).substring(1);
        String color3 = toHexColor(colors[2]).substring(1);
        String color5 = toHexColor(colors[3]).substring(1);
        String color6 = toHexColor(colors[4]).substring(1);
        String color4 = toHexColor(colors[5]).substring(1);


        String bgColor = backgroundColor.substring(1);

        // The notch values follow the same order as the UPDATE's SET clause: top, bottom, height,
        // bottom radius, top radius, flag. Changing the columns of one statement means changing
        // the other as well.
        databaseHelper.executeSql("INSERT INTO Themes VALUES(null,'" + sqlText(title) + "','" + speed + "','" + size + "','" + cornerTop + "','" + cornerBottom + "','" + color1 + "','" + color2 + "','" + color3 + "','" + color5 + "','" + color6 + "','" + color4 + "','" + sqlText(shape) + "','" + background + "','" + sqlText(bgColor) + "','" + sqlText(backgroundLink) + "','" + notchTop + "','" + notchBottom + "','" + notchHeight + "','" + notchRadiusBottom + "','" + notchRadiusTop + "','" + checkNotch + "','" + holeX + "','" + holeY + "','" + holeRadiusX + "','" + holeRadiusY + "','" + holeCorner + "','" + sqlText(holeShape) + "','" + infilityWidth + "','" + infilityHeight + "','" + infilityRadiusTop + "','" + infilityRadiusBottom + "','" + sqlText(infilityShape) + "')");
    }
}
