/*
 * Lists edge-light themes stored in a local SQLite table, seeds ten sample rows the first time a
 * view is created, and applies a chosen theme. onAttach keeps the context, onCreateView builds the
 * view binding, and onViewCreated creates the database, the adapter and the click listeners, then
 * shows a loading dialog. Each onResume checks the live wallpaper and the overlay service, then
 * starts ThemeLoadTask, which reads every row off the main thread and hands the list to the
 * adapter. Applying a theme copies its fields into ConfigReader preferences, then either starts
 * WindowManagerService or broadcasts a change to the running instance.
 */
package app.onboarding;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices.WindowManagerService;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.theme.listeners.BroadcastIntents;
import app.theme.listeners.SplashRunnable;

import app.colorpicker.util.ColorPickerUtils;

import app.adapters.ThemeAdapter;
import models.ThemeItem;
import app.database.ThemeDatabaseHelper;
import app.controllers.CardClickListener;
import app.controllers.ThemeController;
import prefs.ConfigReader;
import app.databinding.ThemeBinding;

public class ThemeFragment extends Fragment {
    /**
     * True means the current wallpaper is not this app's own live wallpaper. onResume sets it to
     * false when it is.
     */
    public boolean otherWallpaperSet = true;
    /**
     * Created with the fragment; onViewCreated posts SplashRunnable on it with a 300 ms delay.
     */
    public Handler handler = new Handler();
    /**
     * Created and shown in onViewCreated, and dismissed by ThemeLoadTask.onPostExecute once the
     * list is filled, but only if it is still showing.
     */
    public ProgressDialog loadingDialog;
    /**
     * -1 means no theme is waiting. onActivityResult selects and stores this id only when the
     * result for request 200 is RESULT_OK.
     */
    public int pendingThemeId = -1;
    public Context context;
    /**
     * Applied from onActivityResult once overlay drawing is allowed; applyTheme does nothing if it
     * is still null.
     */
    public ThemeItem pendingTheme;
    public Toast toast;
    /**
     * Time in milliseconds of the last click that isClickTooFast accepted; 0 makes the first click
     * always pass.
     */
    public long lastClickTime = 0;

    /**
     * Width of the default display in pixels, set in onViewCreated; half of it positions the notch
     * and hole in the seeded rows.
     */
    public int screenWidth = 0;

    public ThemeBinding binding;

    public ThemeAdapter themeAdapter;
    /**
     * Starts empty in onViewCreated and is replaced with a new list on each load, so the adapter
     * must be handed the new reference.
     */
    public List<Object> themes;

    /**
     * Opened in onViewCreated with database name ThemeDataBase at version 1; ThemeLoadTask reads
     * from it.
     */
    public ThemeDatabaseHelper themeDatabase;

    public ThemeController themeController;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (resultCode == Activity.RESULT_OK) {

                    binding.viewSwitch.setChecked(true);
                    Toast.makeText(context, "Edge Light Enabled", Toast.LENGTH_SHORT).show();

                    if (pendingThemeId != -1) {
                        themeAdapter.setSelectedItem(pendingThemeId);

                        ConfigReader.putInt("id_theme",pendingThemeId, requireContext());
                    }
                } else {
                    // -1 is the no-selection value that ThemeLoadTask and the adapter also use.
                    ConfigReader.putInt("id_theme",-1, requireContext());
                    themeAdapter.setSelectedItem(-1);
                }
                break;
            case 5469:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context)) {
                    applyTheme(pendingTheme);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        int id = R.id.btnSetSpan2;
        CardView btnSpan2;
        CardView btnSpan3;
        RecyclerView recyclerView;
        CardView switchCard;
        SwitchCompat viewSwitch;
        if ((btnSpan2 = ColorPickerUtils.findViewByIdRecursive(rootView, R.id.btnSetSpan2)) != null) {
            id = R.id.btnSetSpan3;
            if ((btnSpan3 = ColorPickerUtils.findViewByIdRecursive(rootView, R.id.btnSetSpan3)) != null) {
                id = R.id.recyclerView;
                if ((recyclerView = ColorPickerUtils.findViewByIdRecursive(rootView, R.id.recyclerView)) != null) {
                    id = R.id.switch_card;
                    if ((switchCard = ColorPickerUtils.findViewByIdRecursive(rootView, R.id.switch_card)) != null) {
                        id = R.id.view_switch;
                        if ((viewSwitch = ColorPickerUtils.findViewByIdRecursive(rootView, R.id.view_switch)) != null) {
                            binding = new ThemeBinding((LinearLayout) rootView, btnSpan2, btnSpan3, recyclerView, switchCard, viewSwitch);
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();

        WallpaperManager wpm = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wpm.getWallpaperInfo();

        // getWallpaperInfo returns null when a static image is the wallpaper, so the null check
        // must come before the package comparison.
        if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(context.getPackageName())) {
            otherWallpaperSet = false;
            Intent intent = BroadcastIntents.buildBroadcastIntent("actionsetlivewallpaper", "actionStoplivewallpaper","stop");
            context.sendBroadcast(intent);
        } else {
            otherWallpaperSet = true;
        }

        boolean isServiceRunning = isServiceRunning(WindowManagerService.class);

        binding.viewSwitch.setChecked(!otherWallpaperSet || isServiceRunning);
        // The task reads themeDatabase and writes to themeAdapter, and both are only created in
        // onViewCreated. onViewCreated must therefore have run before this call.
        new ThemeLoadTask().execute("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Example: a 1080-pixel-wide screen gives width 540. The seeded rows then store 340 for
        // notchTop and notchBottom and 540 for holeX. These values are fixed at the first run's
        // screen width.
        screenWidth = displayMetrics.widthPixels;
        int width = screenWidth/2;
        themes = new ArrayList<>();

        themeDatabase = new ThemeDatabaseHelper(context, "ThemeDataBase", null,1);

        SQLiteDatabase db = themeDatabase.getWritableDatabase();
        // IF NOT EXISTS lets this run on every view creation without error. Column order matters
        // because ThemeLoadTask reads by index: 0 Id, 1 title, 2 speed, 3 size, 4 and 5 the
        // corners, 6 to 11 the six colours, 12 shape, 13 checkBackground, 14 colorBg, 15 linkBg,
        // 16 to 21 the notch fields ending with notchCheck, 22 to 27 the hole fields ending with
        // holeShape, and 28 to 32 the infility fields ending with infilityShape.
        db.execSQL("CREATE TABLE IF NOT EXISTS Themes(Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "title TEXT, speed INTEGER, " +
                "size INTEGER," +
                "cornerTop INTEGER, " +
                "cornerBottom INTEGER," +
                " color1 TEXT, " +
                "color2 TEXT, " +
                "color3 TEXT, " +
                "color4 TEXT, " +
                "color5 TEXT, " +
                "color6 TEXT, " +
                "shape TEXT, " +
                "checkBackground INTEGER," +
                " colorBg TEXT, " +
                "linkBg TEXT, " +
                "notchTop INTEGER, " +
                "notchBottom INTEGER," +
                " notchHeight INTEGER," +
                " notchRadiusBottom INTEGER," +
                " notchRadiusTop INTEGER," +
                " notchCheck INTEGER," +
                " holeX INTEGER," +
                " holeY INTEGER," +
                " holeRadiusX INTEGER," +
                " holeRadiusY INTEGER," +
                " holeCorner INTEGER," +
                " holeShape TEXT," +
                " infilityWidth INTEGER," +
                " infilityHeight INTEGER," +
                " infilityRadiusTop INTEGER," +
                " infilityRadiusBottom INTEGER,"+
                " infilityShape TEXT)");

        // The flag is written only after all ten inserts have run, so this block runs once per
        // install unless an insert throws first.
        if (!ConfigReader.getBoolean("startdatabase", context)) {

            // Values follow the table's 33 columns in order. null for Id lets AUTOINCREMENT assign
            // it. Numbers are written as quoted text, which SQLite stores as integers under
            // INTEGER affinity. Colours are stored without a leading #, which ThemeLoadTask adds
            // back. The ten sample rows share every value except title, the six colours and shape.
            String sample0 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 0'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "EB1111" + "'," +
                    "'" + "1A11EB" + "'," +
                    "'" + "EB11DA" + "'," +
                    "'" + "11D6EB" + "'," +
                    "'" + "EBDA11" + "'," +
                    "'" + "11EB37"+ "'," +
                    "'" + "line" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";


            // Same values as sample0 except the title, the colours, and the shape moon.
            String sample4 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 4'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "f9b642" + "'," +
                    "'" + "f9b642" + "'," +
                    "'" + "f9b642" + "'," +
                    "'" + "9c5c04" + "'," +
                    "'" + "f9b642" + "'," +
                    "'" + "f9b642"+ "'," +
                    "'" + "moon" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";

            // Same values as sample0 except the title, the two alternating colours, and the shape
            // heart.
            String sample1 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 1'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "ee0979" + "'," +
                    "'" + "ff6a00" + "'," +
                    "'" + "ee0979" + "'," +
                    "'" + "ff6a00" + "'," +
                    "'" + "ee0979" + "'," +
                    "'" + "ff6a00"+ "'," +
                    "'" + "heart" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";



            // Same values as sample0 except the title, the colours, and the shape sun.
            String sample3 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 3'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "00fdff" + "'," +
                    "'" + "00fdff" + "'," +
                    "'" + "00fdff" + "'," +
                    "'" + "b7f348" + "'," +
                    "'" + "00fdff" + "'," +
                    "'" + "00fdff"+ "'," +
                    "'" + "sun" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";




            // Same values as sample0 except the title, the three repeated colours, and the shape
            // snow.
            String sample5 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 5'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "7303c0" + "'," +
                    "'" + "ec38bc" + "'," +
                    "'" + "fdeff9" + "'," +
                    "'" + "7303c0" + "'," +
                    "'" + "ec38bc" + "'," +
                    "'" + "fdeff9"+ "'," +
                    "'" + "snow" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";


            // Same values as sample0 except the title, the colours, and the shape dot.
            String sample2 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 2'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "ff1926" + "'," +
                    "'" + "ff1926" + "'," +
                    "'" + "ff1926" + "'," +
                    "'" + "ff28af" + "'," +
                    "'" + "ff28af" + "'," +
                    "'" + "ff28af"+ "'," +
                    "'" + "dot" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";




            // Same values as sample0 except the title, the colours, and the shape airoplane.
            String sample6 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 6'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "1a2a6c" + "'," +
                    "'" + "b21f1f" + "'," +
                    "'" + "ec38bc" + "'," +
                    "'" + "1a2a6c" + "'," +
                    "'" + "b21f1f" + "'," +
                    "'" + "ec38bc"+ "'," +
                    "'" + "airoplane" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";



            // Same values as sample0 except the title, the colours, and the shape amiba.
            String sample7 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 7'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "40E0D0" + "'," +
                    "'" + "FF8C00" + "'," +
                    "'" + "FF0080" + "'," +
                    "'" + "40E0D0" + "'," +
                    "'" + "FF8C00" + "'," +
                    "'" + "FF0080"+ "'," +
                    "'" + "amiba" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";




            // Same values as sample0 except the title, the colours, and the shape bell.
            String sample8 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 8'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "1E9600" + "'," +
                    "'" + "FFF200" + "'," +
                    "'" + "FF0080" + "'," +
                    "'" + "1E9600" + "'," +
                    "'" + "FFF200" + "'," +
                    "'" + "FF0080"+ "'," +
                    "'" + "bell" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";




            // Same values as sample0 except the title, the colours, and the shape tatto.
            String sample9 = "INSERT INTO Themes VALUES(" +
                    "null," +
                    "'Color sample 9'," +
                    "'" + 7 + "'," +
                    "'" + 40 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + "12c2e9" + "'," +
                    "'" + "c471ed" + "'," +
                    "'" + "f64f59" + "'," +
                    "'" + "12c2e9" + "'," +
                    "'" + "c471ed" + "'," +
                    "'" + "f64f59"+ "'," +
                    "'" + "tatto" + "'," +
                    "'" + 0 + "'," +
                    "'" + "000000" + "'," +
                    "'" + "link" + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + (width - 200) + "'," +
                    "'" + 150 + "'," +
                    "'" + 50 + "'," +
                    "'" + 50 + "'," +
                    "'" + 0 + "'," +
                    "'" + width + "'," +
                    "'" + 100 + "'," +
                    "'" + 60 + "'," +
                    "'" + 60 + "'," +
                    "'" + 50 + "'," +
                    "'" + "No" + "'," +
                    "'" + 100 + "'," +
                    "'" + 50 + "'," +
                    "'" + 30 + "'," +
                    "'" + 30 + "'," +
                    "'" + "No" + "')";

            // Insert order fixes the AUTOINCREMENT ids. On a fresh table, Color sample 9 gets Id
            // 1, sample 0 gets Id 2, sample 2 gets Id 3, sample 1 gets Id 4, and samples 3 to 8
            // get Ids 5 to 10. These ids are what id_theme stores.
            themeDatabase.executeSql(sample9);
            themeDatabase.executeSql(sample0);
            themeDatabase.executeSql(sample2);
            themeDatabase.executeSql(sample1);
            themeDatabase.executeSql(sample3);
            themeDatabase.executeSql(sample4);
            themeDatabase.executeSql(sample5);
            themeDatabase.executeSql(sample6);
            themeDatabase.executeSql(sample7);
            themeDatabase.executeSql(sample8);
            ConfigReader.putBoolean("startdatabase", true, context);
        }


        // Builds themeAdapter, which onResume's ThemeLoadTask and the click paths rely on.
        setupThemeList(3);

        themeController = new ThemeController(context);

        // Each listener is given this fragment. The switch and btnSetSpan3 share
        // EdgeLightClickListener with different integer arguments, and btnSetSpan2 gets
        // CardClickListener.
        binding.viewSwitch.setOnClickListener(new EdgeLightClickListener(this, 0));
        binding.btnSetSpan2.setOnClickListener(new CardClickListener(this));
        binding.btnSetSpan3.setOnClickListener(new EdgeLightClickListener(this, 1));
        // Tapping outside the dialog does not close it. It stays up until
        // ThemeLoadTask.onPostExecute dismisses it.
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(getResources().getString(R.string.Load_data));
        loadingDialog.show();
            // HomeActivity.isFirstOpen is a static flag. Clearing it here means SplashRunnable is
            // posted only for the first view created after it was set.
            if (HomeActivity.isFirstOpen) {
                loadingDialog.show();
                handler.postDelayed(new SplashRunnable(this), 300);
                HomeActivity.isFirstOpen = false;
            }
    }

    /**
     * Loads every theme row away from the UI thread. The results reach onPostExecute on the UI
     * thread, which updates the fields and the adapter.
     */
    public class ThemeLoadTask extends AsyncTask<String, Void, List<ThemeItem>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<ThemeItem> doInBackground(String... params) {
            List<ThemeItem> themeItems = new ArrayList<>();
            SQLiteDatabase db = themeDatabase.getReadableDatabase();
            try (Cursor cursor = db.rawQuery("SELECT * FROM Themes", null)) {
                while (cursor.moveToNext()) {
                    // The stored hex has no #, so one is prepended. For example, EB1111 becomes
                    // #EB1111, which parses to the opaque colour 0xFFEB1111. Color.parseColor
                    // throws IllegalArgumentException for malformed text. The seventh entry
                    // repeats color1, so the array holds seven values for six stored colours.
                    int[] colors = new int[]{
                            Color.parseColor("#" + cursor.getString(6)),
                            Color.parseColor("#" + cursor.getString(7)),
                            Color.parseColor("#" + cursor.getString(8)),
                            Color.parseColor("#" + cursor.getString(9)),
                            Color.parseColor("#" + cursor.getString(10)),
                            Color.parseColor("#" + cursor.getString(11)),
                            Color.parseColor("#" + cursor.getString(6))
                    };
                    // Only a stored 1 counts as true; the seeded rows store 0.
                    boolean notchCheck = cursor.getInt(21) == 1;

                    // Constructor arguments follow column order from Id through infilityShape.
                    // colorBg gets the same # prefix as the colours, but linkBg and the shape
                    // strings pass through unchanged.
                    themeItems.add(new ThemeItem(
                            cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                            cursor.getInt(3), cursor.getInt(4),
                            cursor.getInt(5),
                            colors, cursor.getString(12),
                            cursor.getInt(13), "#" + cursor.getString(14),
                            cursor.getString(15), cursor.getInt(16), cursor.getInt(17),
                            cursor.getInt(18), cursor.getInt(19), cursor.getInt(20), notchCheck, cursor.getInt(22),
                            cursor.getInt(23), cursor.getInt(24), cursor.getInt(25), cursor.getInt(26), cursor.getString(27), cursor.getInt(28), cursor.getInt(29), cursor.getInt(30), cursor.getInt(31), cursor.getString(32)));
                }
            }
            return themeItems;
        }

        @Override
        public void onPostExecute(List<ThemeItem> result) {
            super.onPostExecute(result);

            themes = new ArrayList<>();
            themes.addAll(result);
            WallpaperManager wpm = WallpaperManager.getInstance(context);
            WallpaperInfo wallpaperInfo = wpm.getWallpaperInfo();
            boolean isServiceRunning = isServiceRunning(WindowManagerService.class);
            if (wallpaperInfo == null || !wallpaperInfo.getPackageName().equals(context.getPackageName())) {

                if (!isServiceRunning) {
                    ConfigReader.putInt("id_theme",-1, requireContext());
                    themeAdapter.setSelectedItem(-1);
                } else {
                    themeAdapter.setSelectedItem(ConfigReader.getInt("id_theme", requireContext()));
                }
            } else {
                themeAdapter.setSelectedItem(ConfigReader.getInt("id_theme", requireContext()));
            }
            // themes was just replaced with a new list, so the adapter has to be pointed at it
            // before notifyDataSetChanged, or it would still show the old list.
            themeAdapter.themeList = themes;
            themeAdapter.notifyDataSetChanged();

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

    }
    /**
     * Does nothing for a null theme. If this app's live wallpaper is active, it is cleared first,
     * and a failure there is only printed, so the theme is still applied. The theme's fields are
     * then written to preferences before the service reads them. Finally the id is stored and
     * selected, the switch is turned on, and a toast is shown.
     */
    public final void applyTheme(ThemeItem theme) {
        if (theme != null) {

            WallpaperManager wpm = WallpaperManager.getInstance(context);
            WallpaperInfo wallpaperInfo = wpm.getWallpaperInfo();
            boolean ownWallpaperSet = wallpaperInfo != null && wallpaperInfo.getPackageName().equals(context.getPackageName());

            if (ownWallpaperSet) {
                try {
                    wpm.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            saveThemeSettings(theme);

            boolean isServiceRunning = isServiceRunning(WindowManagerService.class);
            // A stopped service is started with the saved width and height as extras, using
            // startForegroundService on Android 8.0 and later. A running service is told through a
            // broadcast to reload instead.
            if (!isServiceRunning) {
                Intent serviceIntent = new Intent(context, WindowManagerService.class);
                serviceIntent.setAction("test.action.start");
                serviceIntent.putExtra("width", ConfigReader.getInt("width", context));
                serviceIntent.putExtra("height", ConfigReader.getInt("height", context));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
                // Marks that the service was started by this path; other code reads this
                // preference.
                ConfigReader.putBoolean("ChangeWindowManager",true, context);
            } else {
                Intent intent = BroadcastIntents.buildBroadcastIntent("actionChangeWindowManager", "ControlWindow","All");
                context.sendBroadcast(intent);
            }
            ConfigReader.putInt("id_theme",theme.id, requireContext());
            themeAdapter.setSelectedItem(theme.id);
            binding.viewSwitch.setChecked(true);
            Toast.makeText(context, "Edge Light Enabled", Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Copies every drawing field of the theme into ConfigReader preferences under fixed keys. The
     * colour keys are not in index order: colors[3] is stored under color5, colors[4] under color6
     * and colors[5] under color4. Any reader of these keys must use this mapping. colorBg already
     * carries its # from ThemeLoadTask.
     */
    public final void saveThemeSettings(ThemeItem theme) {
        ConfigReader.putInt("size",theme.size, context);
        ConfigReader.putInt("top",theme.cornerTop, context);
        ConfigReader.putInt("bottom",theme.cornerBottom, context);
        ConfigReader.putInt("notchtop",theme.notchTop, context);
        ConfigReader.putInt("notchradiustop",theme.notchRadiusTop, context);
        ConfigReader.putInt("notchradiusbottom",theme.notchRadiusBottom, context);
        ConfigReader.putInt("notchbottom",theme.notchBottom, context);
        ConfigReader.putInt("notchheight",theme.notchHeight, context);
        ConfigReader.putInt("holex",theme.holeX, context);
        ConfigReader.putInt("holey",theme.holeY, context);
        ConfigReader.putInt("holeradius",theme.holeRadiusX, context);
        ConfigReader.putInt("holeradiusy",theme.holeRadiusY, context);
        ConfigReader.putInt("holecorner",theme.holeCorner, context);
        ConfigReader.putInt("infilitywidth",theme.infilityWidth, context);
        ConfigReader.putInt("infilityheight",theme.infilityHeight, context);
        // Only the top infility radius goes under the key infilityradius; the bottom one uses
        // infilityradiusb.
        ConfigReader.putInt("infilityradius",theme.infilityRadiusTop, context);
        ConfigReader.putInt("infilityradiusb",theme.infilityRadiusBottom, context);

        int[] colors = theme.colors;
        ConfigReader.putString(context, "color1", colorToHex(colors[0]));
        ConfigReader.putString(context, "color2", colorToHex(colors[1]));
        ConfigReader.putString(context, "color3", colorToHex(colors[2]));
        ConfigReader.putString(context, "color5", colorToHex(colors[3]));
        ConfigReader.putString(context, "color6", colorToHex(colors[4]));
        ConfigReader.putString(context, "color4", colorToHex(colors[5]));
        ConfigReader.putString(context, "holesharp", theme.holeShape);
        ConfigReader.putString(context, "infilitysharp", theme.infilityShape);
        ConfigReader.putInt("speed",theme.speed, context);
        ConfigReader.putBoolean("checknotch", theme.notchCheck, context);
        ConfigReader.putString(context, "shape", theme.shape);
        ConfigReader.putInt("background",theme.checkBackground, context);
        ConfigReader.putString(context, "backgroundcolor", theme.colorBg);
        ConfigReader.putString(context, "backgroundlink", theme.linkBg);
    }

    /**
     * Masking with 0xFFFFFF drops the alpha byte, so negative ARGB ints also format as six digits.
     * For example, 0xFFEB1111 becomes 0xEB1111, which formats as #EB1111. Uppercase is used
     * because of %X.
     */
    public final String colorToHex(int color) {
        return "#" + String.format("%06X", (0xFFFFFF & color));
    }


    /**
     * Returns true when less than 500 ms have passed since the last accepted click. Only accepted
     * clicks update lastClickTime. Example: accepted at 1000, a tap at 1300 is rejected, and a tap
     * at 1600 passes because 600 is at least 500, which moves lastClickTime to 1600.
     */
    public boolean isClickTooFast() {
        long currentTime = System.currentTimeMillis();
        long timeDiff= currentTime - lastClickTime;
        if (timeDiff < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


    public final void setupThemeList(int spanCount) {

        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // Every position takes one span, so items fill a grid spanCount columns wide. onViewCreated
        // passes 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        // The adapter starts with the empty list created in onViewCreated, and ThemeLoadTask supplies
        // the loaded themes later.
        themeAdapter = new ThemeAdapter(themes, context, new ItemSelectionListener(this));

        // With no item animator, notifyDataSetChanged redraws the grid without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Keeps up to 10 off-screen item views bound, so scrolling back to them needs no
        // rebinding.
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setAdapter(themeAdapter);
        // Tells RecyclerView that adapter changes do not resize the list view itself, so it skips
        // a full layout pass for them.
        binding.recyclerView.setHasFixedSize(true);
    }

    /**
     * Matches the fully qualified class name against each running service the ActivityManager
     * reports. On Android 8.0 and later only the caller's own services are reported, which still
     * includes WindowManagerService. getActivity is used, so the fragment must be attached when
     * this is called.
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
