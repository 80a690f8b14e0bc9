/*
 * Carries out the three actions of ThemeSettingsDialog: applying, setting as wallpaper and editing
 * a theme. applyTheme may put the theme off behind an overlay permission request. setWallpaper
 * records the theme id, saves its settings, copies the current preferences under "finish_" keys
 * and opens the live wallpaper chooser for MyWallpaperService. editTheme opens CreateThemeActivity
 * with the theme in a bundle.
 */
package app.onboarding;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices.MyWallpaperService;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

import components.ThemeSettingsDialog;
import models.ThemeItem;
import prefs.ConfigReader;

/**
 * Carries out the settings dialog's choice on the theme fragment. The requests start through the
 * fragment, so their results come back to its onActivityResult.
 */
public class SettingsCallback implements ThemeSettingsDialog.Callback {

    /**
     * Every intent in this class is launched through this fragment.
     */
    public final ThemeFragment fragment;

    public SettingsCallback(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    // Without the overlay permission the theme waits in pendingTheme until it is granted (5469).
    @Override
    public void applyTheme(ThemeItem theme) {
        // canDrawOverlays exists only from Android M, so on older versions the theme is applied at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragment.context)) {
            fragment.pendingTheme = theme;
            fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + fragment.context.getPackageName())), 5469);
        } else {
            fragment.applyTheme(theme);
        }
    }

    // The live wallpaper draws the "finish_" copies of the theme's settings; the chooser answers
    // under request 200.
    @Override
    public void setWallpaper(ThemeItem theme) {
        fragment.pendingThemeId = theme.id;
        // saveThemeSettings runs before the keys are copied, so the copies read whatever
        // ConfigReader holds after it returns.
        fragment.saveThemeSettings(theme);
        Context context = fragment.context;
        // Nineteen integer keys are copied one by one, e.g. the value under "speed" is written to
        // "finish_speed".
        for (String key : new String[]{"size", "top", "bottom", "notchtop", "notchradiustop", "notchradiusbottom",
                "notchbottom", "notchheight", "holex", "holey", "holeradius", "holeradiusy", "holecorner",
                "infilitywidth", "infilityheight", "infilityradius", "infilityradiusb", "speed", "background"}) {
            ConfigReader.putInt("finish_" + key, ConfigReader.getInt(key, context), context);
        }
        // Eleven string keys follow the same pattern; note that putString takes the context first,
        // unlike putInt and putBoolean.
        for (String key : new String[]{"color1", "color2", "color3", "color4", "color5", "color6", "holesharp",
                "infilitysharp", "shape", "backgroundcolor", "backgroundlink"}) {
            ConfigReader.putString(context, "finish_" + key, ConfigReader.getString(key, context));
        }
        // checknotch is the only boolean setting copied.
        ConfigReader.putBoolean("finish_checknotch", ConfigReader.getBoolean("checknotch", context), context);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The component names this app's MyWallpaperService, so the chooser opens on that
        // wallpaper.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(fragment.context, MyWallpaperService.class));
        fragment.startActivityForResult(intent, 200);
    }

    @Override
    public void editTheme(ThemeItem theme) {
        Intent intent = new Intent(fragment.context, CreateThemeActivity.class);
        Bundle bundle = new Bundle();
        // The theme travels as a Serializable inside a nested Bundle under "bundle", with "active"
        // set to "update" beside it.
        bundle.putSerializable("theme", theme);
        intent.putExtra("bundle", bundle);
        intent.putExtra("active", "update");
        fragment.startActivity(intent);
    }
}
