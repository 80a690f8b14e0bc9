/*
 * Robolectric tests of HomeActivity cover the grid of ten seeded themes and each theme's dialog
 * for applying, setting as wallpaper or editing. They also cover the edge-light switch, the
 * wallpaper stop and run broadcasts, the debounced create button, and the rate, share, privacy and
 * exit actions. Before each test a fresh activity is built and resumed, AsyncTask work runs
 * inline, and the looper is moved past the click debounce. Helpers find cards by title by walking
 * the RecyclerView's first child. Results are checked through started intents and services,
 * ConfigReader values and card selection.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices.MyWallpaperService;
import com.quanezo.edgelighting.borderlight.livewallpapers.helpers.customservices.WindowManagerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.database.ThemeDatabaseHelper;
import models.ThemeItem;
import prefs.ConfigReader;

/**
 * Robolectric also instruments the app.onboarding and app.theme.listeners packages, so their clock
 * reads follow the looper's time that idle advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.onboarding", "app.theme.listeners"})
public class HomeTest {

    final Context app = RuntimeEnvironment.getApplication();
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    @Before
    public void openHome() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs create through resume. The controller is kept so tests can drive later
        // lifecycle steps.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // the clock starts near 0, inside the click debounces
        idle(1000);
    }

    static void idle(int millis) {
        // This advances the main looper's clock by the given time and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    List<LinearLayout> rows() {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // The list's first child is expected to be a LinearLayout of rows, each a LinearLayout of
        // cards; the casts fail on any other nesting.
        LinearLayout rows = (LinearLayout) list.getChildAt(0);
        List<LinearLayout> result = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            result.add((LinearLayout) rows.getChildAt(i));
        }
        return result;
    }

    List<View> cards() {
        List<View> cards = new ArrayList<>();
        for (LinearLayout row : rows()) {
            for (int i = 0; i < row.getChildCount(); i++) {
                cards.add(row.getChildAt(i));
            }
        }
        return cards;
    }

    View card(String title) {
        for (View card : cards()) {
            if (((TextView) card.findViewById(R.id.themeTitle)).getText().toString().equals(title)) {
                return card;
            }
        }
        // The method returns null when no card has that title, and callers such as choose then
        // throw NullPointerException.
        return null;
    }

    List<String> selected() {
        List<String> titles = new ArrayList<>();
        for (View card : cards()) {
            // A card's selected state marks the theme currently applied.
            if (card.isSelected()) {
                titles.add(((TextView) card.findViewById(R.id.themeTitle)).getText().toString());
            }
        }
        return titles;
    }

    Switch edgeSwitch() {
        return home.findViewById(R.id.view_switch);
    }

    /** Taps a theme card and presses a button of its dialog. */
    void choose(String title, int button) {
        card(title).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dialogThemeTitle)).getText().toString());
        // The button is R.id.btnApply, btnWallpaper or btnEdit. The dialog must close, and the 600
        // ms idle afterwards takes the next tap out of the debounce window.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        idle(600);
    }

    void serviceRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, WindowManagerService.class);
        // ActivityManager now reports WindowManagerService as running, for code that looks the
        // service up before stopping it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    @Test
    public void homeListsTheTenSeededThemesInTwoOrThreeColumns() {
        // Ten cards in three columns make rows of 3, 3, 3 and 1, which is 4 rows; in two columns
        // they make 5 rows.
        assertEquals(10, cards().size());
        assertEquals(4, rows().size());
        assertEquals(3, rows().get(0).getChildCount());
        // six colours each; the sixth comes from the color6 column
        LinearLayout colours = card("Color sample 0").findViewById(R.id.themeColors);
        assertEquals(6, colours.getChildCount());
        // The sixth colour view shows the color6 column's value.
        assertEquals(0xFF11EB37, ((ColorDrawable) colours.getChildAt(5).getBackground()).getColor());

        home.findViewById(R.id.btnSetSpan2).performClick();
        assertEquals(5, rows().size());
        assertEquals(2, rows().get(0).getChildCount());
        home.findViewById(R.id.btnSetSpan3).performClick();
        assertEquals(4, rows().size());

        // a second start does not seed again
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(300);
        assertEquals(10, cards().size());
    }

    @Test
    public void aThemeIsAppliedSetAsWallpaperOrEdited() {
        ShadowSettings.setCanDrawOverlays(true);
        choose("Color sample 0", R.id.btnApply);
        Intent service = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals("test.action.start", service.getAction());
        assertEquals(WindowManagerService.class.getName(), service.getComponent().getClassName());
        assertEquals("#11EB37", ConfigReader.getString("color4", app));
        // id_theme holds the applied theme's id, 2 for "Color sample 0".
        assertEquals(2, ConfigReader.getInt("id_theme", app));
        assertEquals(List.of("Color sample 0"), selected());
        assertTrue(edgeSwitch().isChecked());

        // without the overlay permission it is asked for first, and the theme applied on return
        ShadowSettings.setCanDrawOverlays(false);
        choose("Color sample 1", R.id.btnApply);
        assertNull(shadowOf(home.getApplication()).getNextStartedService());
        Intent permission = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The result code is CANCELED, yet the theme is still applied, because the overlay
        // permission is now granted.
        shadowOf(home).receiveResult(permission, Activity.RESULT_CANCELED, null);
        assertEquals("#EE0979", ConfigReader.getString("color1", app));
        assertEquals("test.action.start", shadowOf(home.getApplication()).getNextStartedService().getAction());
        assertEquals(List.of("Color sample 1"), selected());

        // the wallpaper draws the theme's "finish_" settings
        choose("Color sample 2", R.id.btnWallpaper);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(app, MyWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertEquals("#FF28AF", ConfigReader.getString("finish_color4", app));
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(List.of("Color sample 2"), selected());
        assertEquals(3, ConfigReader.getInt("id_theme", app));
        // Cancelling the wallpaper chooser clears the selection and sets id_theme to -1.
        choose("Color sample 2", R.id.btnWallpaper);
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), selected());
        assertEquals(-1, ConfigReader.getInt("id_theme", app));

        choose("Color sample 3", R.id.btnEdit);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateThemeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("update", editor.getStringExtra("active"));
        assertEquals(5, ((ThemeItem) editor.getBundleExtra("bundle").getSerializable("theme")).id);
        // The editor is built from the exact intent home sent, so it opens in update mode on theme
        // 5.
        CreateThemeActivity opened = Robolectric.buildActivity(CreateThemeActivity.class, editor).setup().get();
        assertEquals("Color sample 3", opened.title);
        // what the editor saves shows when home comes back
        new ThemeDatabaseHelper(app, "ThemeDataBase", null, 1).executeSql("UPDATE Themes SET title='Sunrise' WHERE Id=5");
        controller.pause().stop().restart().start().resume();
        idle(0);
        assertNotNull(card("Sunrise"));
    }

    @Test
    public void theSwitchTurnsTheEdgeLightOff() {
        // With no theme chosen the switch refuses to turn on, shows a toast and stays off.
        edgeSwitch().performClick();
        assertEquals(app.getString(R.string.No_topic_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(edgeSwitch().isChecked());
        idle(600);

        ShadowSettings.setCanDrawOverlays(true);
        choose("Color sample 0", R.id.btnApply);
        serviceRunning();
        edgeSwitch().performClick();
        assertEquals("Edge Light Disabled", ShadowToast.getTextOfLatestToast());
        // Stopping the service is expected within 300 ms of looper time after the tap.
        idle(300);
        Intent stopped = shadowOf(home.getApplication()).getNextStoppedService();
        assertEquals(WindowManagerService.class.getName(), stopped.getComponent().getClassName());
        assertFalse(edgeSwitch().isChecked());
        assertEquals(List.of(), selected());
        assertEquals(-1, ConfigReader.getInt("id_theme", app));
        assertFalse(ConfigReader.getBoolean("ChangeWindowManager", app));
    }

    @Test
    public void homeStopsTheWallpaperWhileShownAndRunsItWhenLeft() throws Exception {
        // The granted permission lets WallpaperManager accept the component, so on resume home
        // sees its own live wallpaper.
        shadowOf(home.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, MyWallpaperService.class));
        controller.pause().resume();
        List<Intent> sent = shadowOf(home.getApplication()).getBroadcastIntents();
        // Resuming sends "stop" in the "actionStoplivewallpaper" extra. Stopping sends "run",
        // which is read from the same list reference again.
        assertEquals("stop", sent.get(sent.size() - 1).getStringExtra("actionStoplivewallpaper"));
        controller.pause().stop();
        assertEquals("run", sent.get(sent.size() - 1).getStringExtra("actionStoplivewallpaper"));
        assertTrue(edgeSwitch().isChecked());
    }

    @Test
    public void createOpensTheEditorOnceWithinTheDebounce() {
        home.findViewById(R.id.animationView).performClick();
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateThemeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("create", editor.getStringExtra("active"));
        ThemeItem theme = (ThemeItem) editor.getBundleExtra("bundle").getSerializable("theme");
        assertEquals(app.getString(R.string.Custem_color), theme.title);
        assertEquals(0xFFEB1111, theme.colors[0]);
        // The create theme is expected to place its hole X at half the screen width.
        assertEquals(home.screenWidth / 2, theme.holeX);
        CreateThemeActivity opened = Robolectric.buildActivity(CreateThemeActivity.class, editor).setup().get();
        assertEquals(app.getString(R.string.text_create), opened.binding.txtApply.getText().toString());

        home.findViewById(R.id.animationView).performClick();
        // A second click within the debounce starts nothing; after 700 ms the next click opens the
        // editor again.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle(700);
        home.findViewById(R.id.animationView).performClick();
        assertEquals("create", shadowOf(home).getNextStartedActivity().getStringExtra("active"));
    }

    @Test
    public void rateSharePrivacyAndBack() {
        home.findViewById(R.id.imageRate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // no store app: the web page, which a browser opens
        shadowOf(home.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        home.findViewById(R.id.imageRate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home.getApplication()).checkActivities(false);

        home.findViewById(R.id.imageShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is expected to end with the app's store details link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        home.findViewById(R.id.imageMenu).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.privacy, 0);
        // The privacy menu item opens the URL held in R.string.privacy_policy.
        assertEquals(app.getString(R.string.privacy_policy), shadowOf(home).getNextStartedActivity().getDataString());

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // btnStay closes the exit dialog and keeps home open; btnExit finishes the activity.
        exit.findViewById(R.id.btnStay).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
    }
}
