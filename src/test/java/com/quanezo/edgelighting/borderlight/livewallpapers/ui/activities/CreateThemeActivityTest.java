/*
 * Robolectric tests drive the theme editor, CreateThemeActivity, through real clicks, slider
 * touches and colour-picker touches. After each edit they check three places the change must
 * reach: the views themselves, the settings stored through ConfigReader, and the private fields of
 * the preview's BitmapTarget renderer, read by reflection. Every test first calls start with a
 * ThemeItem and a mode, "create" or "update", and the helpers then work on whichever activity
 * start built last. setUp seeds the screen size and the Themes table that the editor expects to
 * find, and runs AsyncTask work inline so results are ready once the main looper is idle.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.EdgeTest;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.RadioTest;
import com.skydoves.colorpickerview.ColorPickerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.database.ThemeDatabaseHelper;
import models.ThemeItem;
import prefs.ConfigReader;
import render.BitmapTarget;

/**
 * The qualifiers give a 360 x 780 dp screen at xxhdpi, which is 3x, so 1080 x 2340 px, matching
 * the width and height stored in setUp. Native graphics mode gives bitmaps and the saved
 * screenshot real pixels, and RadioTest.SystemWallpaper is the shadow whose static drawable the
 * wallpaper test sets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi", shadows = RadioTest.SystemWallpaper.class)
public class CreateThemeActivityTest {
    /**
     * These are the seven colour slots the preview draws, and the last repeats the first; the
     * swatch test checks that a new colour for slot 0 shows up in slot 6 as well.
     */
    static final int[] COLORS = {0xFFEB1111, 0xFF1A11EB, 0xFFEB11DA, 0xFF11D6EB, 0xFFEBDA11, 0xFF11EB37, 0xFFEB1111};
    /**
     * This context is shared by ConfigReader, the database helper and the broadcast and permission
     * shadows.
     */
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * start replaces this on every call, and drawn, shownBackground and the dialog fields all read
     * the latest one.
     */
    CreateThemeActivity a;

    @Before
    public void screenAndTable() {
        // AsyncTask bodies run on the calling thread, so database writes and image decoding are
        // finished by the time idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // SplashActivity stores the screen size; ThemeFragment creates the table.
        ConfigReader.putInt("width", 1080, app);
        ConfigReader.putInt("height", 2340, app);
        // IF NOT EXISTS makes this a no-op when the table is already there. rows() later reads Id,
        // title, shape, speed, size, color1, color6 and holeShape from it.
        db().execSQL("CREATE TABLE IF NOT EXISTS Themes(Id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, speed INTEGER, size INTEGER,"
                + "cornerTop INTEGER, cornerBottom INTEGER, color1 TEXT, color2 TEXT, color3 TEXT, color4 TEXT, color5 TEXT, color6 TEXT, shape TEXT,"
                + " checkBackground INTEGER, colorBg TEXT, linkBg TEXT, notchTop INTEGER, notchBottom INTEGER, notchHeight INTEGER, notchRadiusBottom INTEGER,"
                + " notchRadiusTop INTEGER, notchCheck INTEGER, holeX INTEGER, holeY INTEGER, holeRadiusX INTEGER, holeRadiusY INTEGER, holeCorner INTEGER,"
                + " holeShape TEXT, infilityWidth INTEGER, infilityHeight INTEGER, infilityRadiusTop INTEGER, infilityRadiusBottom INTEGER, infilityShape TEXT)");
    }

    /**
     * The name and version are the same ones HomeTest uses, so rows() and the insert in the apply
     * test see the rows the editor writes.
     */
    final ThemeDatabaseHelper themes = new ThemeDatabaseHelper(app, "ThemeDataBase", null, 1);

    android.database.sqlite.SQLiteDatabase db() {
        return themes.getWritableDatabase();
    }

    /** The theme HomeActionListener builds for "create" on a 1080 px wide screen. */
    static ThemeItem newTheme() {
        // Speed 5 shows as 10 on sbSpeed, so that slider holds twice the stored speed. The "No"
        // strings leave the hole and the U/V cut-out off, 340 is the notch top width read back as
        // finish_notchtop, and 540 is half the 1080 px width.
        return new ThemeItem(0, "Custom", 5, 20, 0, 0, COLORS.clone(), "line", 0, "#000000", "", 340, 340, 150, 50, 50, false,
                540, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
    }

    static ThemeItem storedTheme(int id) {
        // Every checked value differs from newTheme, so each assertion in an update test shows the
        // stored value was loaded and not a default. The id names the row that "update" rewrites,
        // and "heart" makes the renderer hold a sprite.
        return new ThemeItem(id, "Stored", 7, 40, 50, 30, COLORS.clone(), "heart", 0, "#102030", "link", 300, 300, 120, 40, 20, false,
                500, 90, 70, 45, 30, "round", 120, 60, 25, 35, "infilityV");
    }

    CreateThemeActivity start(ThemeItem theme, String mode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("theme", theme);
        // The theme travels serialized in a Bundle under "bundle", and "active" picks the mode
        // that decides the apply button's label.
        Intent intent = new Intent(app, CreateThemeActivity.class).putExtra("bundle", bundle).putExtra("active", mode);
        // setup() runs create, start and resume, so the views are laid out and have sizes before
        // drag and pick measure them.
        a = Robolectric.buildActivity(CreateThemeActivity.class, intent).setup().get();
        idle();
        return a;
    }

    static void idle() {
        // This runs everything posted to the main looper, including listener callbacks and the
        // results of the inline background work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; guarded controls ignore taps within half a second of the last one (wall clock). */
    static void tap(View view) throws InterruptedException {
        // Idling the looper moves SystemClock but not the wall clock, so the helper really sleeps
        // just over the half second.
        Thread.sleep(510);
        view.performClick();
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Touches the slider at a fraction of its track, as a finger would; returns where it landed. */
    static int drag(SeekBar bar, float fraction) {
        // x is measured along the track between the paddings. For example, paddings of 50 and 50
        // on a 1100 px bar leave a 1000 px track, so 0.9 puts x at 50 + 900 = 950.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x move the thumb there. The helper returns the progress the
        // bar settled on, and tests compare against that value, not against the fraction.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
        return bar.getProgress();
    }

    /** What the preview's renderer holds. */
    Object drawn(String field) throws Exception {
        // The name must match a field BitmapTarget declares, or getDeclaredField throws
        // NoSuchFieldException. Values come back boxed (Integer, Boolean, String or int[]), which
        // is why assertions compare them with boxed literals and lists.
        Field f = BitmapTarget.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(a.binding.elvColorLight.renderer);
    }

    static <T extends View> T find(View view, Class<T> type) {
        // This is a depth-first walk in child order that returns the first view of the type, or
        // null when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches the open picker's palette at an angle (0 = right, 90 = down) and presses Choose. */
    static int pick(int degrees) {
        // This is the dialog the preceding click opened; pick fails if the latest dialog is not
        // showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // The touch sits at 0.4 of the smaller side from the centre. On a 900 px square picker r
        // is 360, so 100 degrees lands about 63 px left of and 355 px below the centre.
        float r = Math.min(picker.getWidth(), picker.getHeight()) * 0.4f;
        double angle = Math.toRadians(degrees);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                (float) (picker.getWidth() / 2f + r * Math.cos(angle)), (float) (picker.getHeight() / 2f + r * Math.sin(angle)), 0));
        // The colour is read right after the down event, before Choose is pressed, and returned so
        // callers can compare it with what the activity stored.
        int color = picker.getColor();
        // Pressing the positive button hands the colour to the activity and must dismiss the
        // dialog.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        return color;
    }

    static int colorOf(View view) {
        // Swatches are expected to carry a plain ColorDrawable background; any other background
        // type throws ClassCastException here.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static PorterDuffColorFilter tint(int color) {
        // PorterDuffColorFilter compares by colour and mode, so a freshly built one can be matched
        // against an icon's filter.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    int shownBackground() {
        // This samples one pixel near the top-left corner. The colour, wallpaper and single-colour
        // picture backgrounds used here are all uniform, so any pixel would do.
        return ((BitmapDrawable) a.binding.imgBackground.getDrawable()).getBitmap().getPixel(10, 10);
    }

    @Test
    public void opensTheNewThemeAndAStoredThemeAsGiven() throws Exception {
        start(newTheme(), "create");
        assertEquals("Create", a.binding.txtApply.getText().toString());
        assertEquals(0xFF11D6EB, colorOf(a.binding.imgColor4));
        assertEquals(10, a.binding.sbSpeed.getProgress());
        assertEquals(20, a.binding.sbSize.getProgress());
        assertFalse(a.binding.swNotch.isChecked());
        assertEquals(View.GONE, a.binding.lnControlNotch.getVisibility());
        assertFalse(a.binding.swHole.isChecked());
        assertFalse(a.binding.swInfility.isChecked());
        assertEquals(tint(Color.WHITE), a.binding.line.getColorFilter());
        // Unselected shape icons carry the 0xFF82B1FF tint, and the selected one carries white.
        assertEquals(tint(0xFF82B1FF), a.binding.heart.getColorFilter());
        assertTrue(Arrays.equals(COLORS, (int[]) drawn("colors")));
        assertEquals(20, drawn("size"));
        assertEquals("No", drawn("holeShape"));
        assertNull(drawn("sprite"));
        // This saves a render of the whole window at the 1080 x 2340 screen size to editor.png.
        EdgeTest.save(EdgeTest.drawn(a.getWindow().getDecorView(), 1080, 2340), "editor.png");

        // A second start replaces a with a fresh editor in update mode, and nothing from the first
        // activity is read after this.
        start(storedTheme(3), "update");
        assertEquals("Update", a.binding.txtApply.getText().toString());
        assertEquals("Stored", a.title);
        assertEquals(tint(Color.WHITE), a.binding.heart.getColorFilter());
        assertNotNull(drawn("sprite"));
        // The bottom-radius slider does not show the stored 40 itself; it is expected to show 300
        // minus it, which is 260.
        assertEquals(300 - 40, a.binding.sbNotchRadiusBottom.getProgress());
        assertTrue(a.binding.swHole.isChecked() && a.binding.checkRound.isChecked() && !a.binding.checkCircle.isChecked());
        assertEquals(View.VISIBLE, a.binding.lnRound.getVisibility());
        // In round mode the hole's X radius is labelled "Width".
        assertEquals("Width", a.binding.txtRadiusX.getText().toString());
        assertTrue(a.binding.swInfility.isChecked() && a.binding.checkInfilityV.isChecked());
        assertEquals(View.VISIBLE, a.binding.sbInfilityRadiusB.getVisibility());
        // The hole values reach the renderer unchanged, in the order the ThemeItem constructor
        // takes them.
        assertEquals(Arrays.asList("round", 500, 90, 70, 45, 30), Arrays.asList(drawn("holeShape"), drawn("holeX"), drawn("holeY"),
                drawn("holeRadiusX"), drawn("holeRadiusY"), drawn("holeCorner")));
        assertEquals(Arrays.asList(50, 30, 7), Arrays.asList(drawn("cornerTop"), drawn("cornerBottom"), drawn("speed")));
    }

    @Test
    public void aSwatchPicksItsColourIntoTheSwatchThePreviewAndItsSlot() throws Exception {
        start(newTheme(), "create");
        // The swatches' pairing of slots: the fourth swatch is kept as "color5", the sixth as "color4".
        Object[][] swatches = {{a.binding.imgColor1, "color1", 0}, {a.binding.imgColor4, "color5", 3}, {a.binding.imgColor6, "color4", 5}};
        int degrees = 0;
        for (Object[] swatch : swatches) {
            click((View) swatch[0]);
            // The angles 100, 200 and 300 give three different colours, so a swatch cannot pass by
            // keeping an earlier pick.
            int picked = pick(degrees += 100);
            assertEquals(picked, colorOf((View) swatch[0]));
            assertEquals(picked, ((int[]) drawn("colors"))[(int) swatch[2]]);
            // The key stores "#" and eight upper-case hex digits, with alpha first. For example,
            // 0xFF102030 becomes "#FF102030".
            assertEquals(String.format("#%08X", picked), ConfigReader.getString((String) swatch[1], app));
        }
        int[] colors = (int[]) drawn("colors");
        // Slot 6 follows slot 0, keeping the repeated closing colour of COLORS.
        assertEquals(colors[0], colors[6]);
        assertFalse(colors[0] == COLORS[0]);
    }

    @Test
    public void aShapeIconIsHighlightedStoredAndDrawn() throws Exception {
        start(newTheme(), "create");
        // Choosing a sprite shape stores it, moves the white tint to its icon and gives the
        // renderer a sprite bitmap.
        click(a.binding.snow);
        assertEquals("snow", ConfigReader.getString("shape", app));
        assertEquals(tint(Color.WHITE), a.binding.snow.getColorFilter());
        assertEquals(tint(0xFF82B1FF), a.binding.line.getColorFilter());
        assertNotNull(drawn("sprite"));

        // The icon damd is the shape "damand".
        click(a.binding.damd);
        assertEquals("damand", ConfigReader.getString("shape", app));
        assertEquals(tint(Color.WHITE), a.binding.damd.getColorFilter());
        assertEquals(tint(0xFF82B1FF), a.binding.snow.getColorFilter());

        // Going back to "line" clears the sprite, so the line shape is drawn without a bitmap.
        click(a.binding.line);
        assertEquals("line", ConfigReader.getString("shape", app));
        assertNull(drawn("sprite"));
    }

    @Test
    public void motionSlidersStoreAndChangeThePreview() throws Exception {
        start(newTheme(), "create");
        int speed = drag(a.binding.sbSpeed, 0.9f);
        // The stored speed is half the slider progress, by integer division. For example, a
        // progress of 18 or 19 both store and draw 9.
        assertEquals(speed / 2, ConfigReader.getInt("speed", app));
        assertEquals(speed / 2, drawn("speed"));
        int size = drag(a.binding.sbSize, 0.75f);
        assertEquals(size, ConfigReader.getInt("size", app));
        assertEquals(size, drawn("size"));
        int top = drag(a.binding.sbRadiusTop, 0.5f);
        int bottom = drag(a.binding.sbRadiusBottom, 0.25f);
        // This guards against drags landing on defaults or on equal values, which would let
        // swapped "top" and "bottom" keys pass unnoticed.
        assertTrue(top > 0 && bottom > 0 && top != bottom && size != 20);
        assertEquals(Arrays.asList(top, bottom), Arrays.asList(ConfigReader.getInt("top", app), ConfigReader.getInt("bottom", app)));
        assertEquals(Arrays.asList(top, bottom), Arrays.asList(drawn("cornerTop"), drawn("cornerBottom")));
    }

    @Test
    public void cutOutsStoreTheirValuesChangeThePreviewAndExcludeEachOther() throws Exception {
        start(newTheme(), "create");
        // The cut-outs are turned on in the order notch, hole, infility, notch. Each switch must
        // turn the previous one off, in both storage and the renderer.
        click(a.binding.swNotch);
        assertTrue(ConfigReader.getBoolean("checknotch", app));
        assertEquals(true, drawn("notch"));
        assertEquals(View.VISIBLE, a.binding.lnControlNotch.getVisibility());
        int height = drag(a.binding.sbHeightNotch, 0.3f);
        assertEquals(height, ConfigReader.getInt("notchheight", app));
        assertEquals(height, drawn("notchHeight"));

        click(a.binding.swHole);
        assertFalse(a.binding.swNotch.isChecked());
        assertFalse(ConfigReader.getBoolean("checknotch", app));
        assertEquals(false, drawn("notch"));
        // Turning the hole on starts it as "circle", stored under the key "holesharp".
        assertEquals("circle", ConfigReader.getString("holesharp", app));
        assertEquals("circle", drawn("holeShape"));
        click(a.binding.checkRound);
        assertEquals("round", ConfigReader.getString("holesharp", app));
        assertEquals("round", drawn("holeShape"));
        assertEquals(View.VISIBLE, a.binding.lnRound.getVisibility());
        int radiusY = drag(a.binding.sbHoleRadiusY, 0.5f);
        assertEquals(radiusY, drawn("holeRadiusY"));
        int x = drag(a.binding.sbCenterX, 0.2f);
        assertEquals(Arrays.asList(x, radiusY), Arrays.asList(ConfigReader.getInt("holex", app), ConfigReader.getInt("holeradiusy", app)));
        // Only X and radius Y were dragged. Y 100, radius X 60 and corner 50 are newTheme's
        // values, which shows that each drag changes just its own field.
        assertEquals(Arrays.asList(x, 100, 60, radiusY, 50), Arrays.asList(drawn("holeX"), drawn("holeY"), drawn("holeRadiusX"),
                drawn("holeRadiusY"), drawn("holeCorner")));
        click(a.binding.checkCircle);
        assertEquals("circle", drawn("holeShape"));
        assertEquals(View.GONE, a.binding.lnRound.getVisibility());

        click(a.binding.swInfility);
        assertFalse(a.binding.swHole.isChecked());
        // Turning infility on resets the hole shape to "No" and starts the U/V cut-out as
        // "infilityU".
        assertEquals("No", ConfigReader.getString("holesharp", app));
        assertEquals("No", drawn("holeShape"));
        assertEquals("infilityU", drawn("infilityShape"));
        click(a.binding.checkInfilityV);
        assertEquals("infilityV", ConfigReader.getString("infilitysharp", app));
        assertEquals("infilityV", drawn("infilityShape"));
        int width = drag(a.binding.sbInfilityWidth, 0.6f);
        assertEquals(width, ConfigReader.getInt("infilitywidth", app));
        assertEquals(width, drawn("infilityWidth"));

        click(a.binding.swNotch);
        assertFalse(a.binding.swInfility.isChecked());
        assertEquals("No", ConfigReader.getString("infilitysharp", app));
        assertEquals("No", drawn("infilityShape"));
        assertEquals(true, drawn("notch"));
    }

    @Test
    public void notchWidthsKeepTheBottomWithinTheTop() throws Exception {
        start(newTheme(), "create");
        click(a.binding.swNotch);
        // Narrowing the top below the bottom takes the bottom with it.
        int top = drag(a.binding.sbWidthTop, 0.4f);
        // 0.4 of the track must land between 50 and 340, below the starting bottom width of 340,
        // so the bottom has to follow the top down.
        assertTrue(top >= 50 && top < 340);
        assertEquals(top, ConfigReader.getInt("notchbottom", app));
        assertEquals(Arrays.asList(top, top), Arrays.asList(drawn("notchTop"), drawn("notchBottom")));
        // Then the bottom slider is held until it comes back up to the bottom; it never goes past the top nor below 50.
        for (float fraction : new float[]{0.25f, 0.9f, 0.05f}) {
            drag(a.binding.sbWidthBottom, fraction);
            assertEquals(top, drawn("notchBottom"));
        }
        int bottom = drag(a.binding.sbWidthBottom, 0.25f);
        assertTrue(bottom >= 50 && bottom < top);
        assertEquals(bottom, ConfigReader.getInt("notchbottom", app));
        assertEquals(bottom, drawn("notchBottom"));
    }

    @Test
    public void backgroundCardsApplyAColourTheWallpaperOrACroppedImage() throws Exception {
        start(newTheme(), "create");
        // The background cards are guarded, so they need tap's half-second wait and not a plain
        // click.
        tap(a.binding.colorBackground);
        int picked = pick(200);
        // The background kind is stored as 0 for a colour, 1 for the wallpaper and 2 for a cropped
        // image, as asserted after each card.
        assertEquals(0, ConfigReader.getInt("background", app));
        assertEquals(String.format("#%08X", picked), ConfigReader.getString("backgroundcolor", app));
        assertEquals(picked, shownBackground());

        // The image card asks for storage first, then for a picture, which it shows for cropping.
        tap(a.binding.background);
        ShadowActivity activity = shadowOf(a);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permission request and the started activity both carry request code 56789.
        assertEquals(56789, activity.getLastRequestedPermission().requestCode);
        assertTrue(Arrays.equals(storage, activity.getLastRequestedPermission().requestedPermissions));
        // The system's permission screen, not yet the picture picker.
        assertEquals(56789, activity.getNextStartedActivityForResult().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Robolectric does not answer permission requests on its own, so the test grants the
        // permissions and then delivers the result by hand.
        a.onRequestPermissionsResult(56789, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        choosePicture(Color.RED);
        click(a.binding.txtYesCrop);
        assertEquals(View.GONE, a.binding.lnCrop.getVisibility());
        assertEquals(2, ConfigReader.getInt("background", app));
        Bitmap cropped = BitmapFactory.decodeFile(ConfigReader.getString("backgroundlink", app));
        // The 400 x 300 picture, halved, cropped to the screen's 1080:2340.
        assertEquals(Arrays.asList(69, 150), Arrays.asList(cropped.getWidth(), cropped.getHeight()));
        // This checks that red dominates, within margins, rather than matching an exact pixel
        // value.
        assertTrue(Color.red(shownBackground()) > 240 && Color.green(shownBackground()) < 20);

        // The drawable is set before the tap so that the wallpaper card reads yellow.
        RadioTest.SystemWallpaper.drawable = new ColorDrawable(Color.YELLOW);
        tap(a.binding.wallpaperBackground);
        assertEquals(1, ConfigReader.getInt("background", app));
        assertEquals(Color.YELLOW, shownBackground());
        assertEquals(app.getString(R.string.Add_wallpaper), ShadowToast.getTextOfLatestToast());

        tap(a.binding.background);
        choosePicture(Color.BLUE);
        // Declining the crop hides the crop panel and keeps the wallpaper background shown, so the
        // blue picture is dropped.
        click(a.binding.txtNoCrop);
        assertEquals(View.GONE, a.binding.lnCrop.getVisibility());
        assertEquals(Color.YELLOW, shownBackground());
    }

    /** Answers the picker the image card opened with a 400 x 300 picture of one colour. */
    void choosePicture(int color) {
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The image card is expected to have started a chooser; this helper fails if the next
        // started activity is anything else.
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Putting the colour in the URI gives each call its own content stream, so the blue
        // picture does not reuse the red one registered earlier.
        Uri uri = Uri.parse("content://media/external/images/media/" + color);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // The picture's URI is handed back as the picker's result, which is expected to open the
        // crop panel.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        assertEquals(View.VISIBLE, a.binding.lnCrop.getVisibility());
    }

    @Test
    public void thePreviewBoxSlidesThePanelAwayAndBack() throws Exception {
        start(newTheme(), "create");
        // The expected end position is the panel height divided by 1.7, minus the preview's
        // height. For example, a 1020 px panel and a 300 px preview give 600 - 300 = 300.
        float away = a.binding.lnBottom.getHeight() / 1.7f - a.binding.lnPreview.getHeight();
        tap(a.binding.checkPreview);
        // Advancing 600 ms of looper time lets the slide run to its end before the position is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(away, a.binding.lnPreview.getTranslationY(), 0.01f);
        assertEquals(View.GONE, a.binding.lnBottom.getVisibility());
        assertEquals(View.GONE, a.binding.lnControl.getVisibility());
        tap(a.binding.checkPreview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0f, a.binding.lnPreview.getTranslationY(), 0.01f);
        assertEquals(View.VISIBLE, a.binding.lnBottom.getVisibility());
        assertEquals(View.VISIBLE, a.binding.lnControl.getVisibility());
    }

    @Test
    public void applySavesANamedNewThemeOrRewritesTheStoredOne() throws Exception {
        start(newTheme(), "create");
        click(a.binding.snow);
        // Apply first opens the update dialog even for a new theme. In create mode, updateText
        // moves on to the naming dialog.
        tap(a.binding.lnApply);
        assertTrue(a.updateThemeDialog.isShowing());
        click(a.updateText);
        assertFalse(a.updateThemeDialog.isShowing());
        assertTrue(a.newThemeDialog.isShowing());
        click(a.yesButton);
        // A blank name is refused with a toast, and the naming dialog stays open.
        assertEquals(app.getString(R.string.Enter_theme_name), ShadowToast.getTextOfLatestToast());
        assertTrue(a.newThemeDialog.isShowing());
        a.titleEdit.setText("Sunset");
        click(a.yesButton);
        assertTrue(a.isFinishing());
        // Saving also copies the settings under "finish_" keys, with colours written as "#" and
        // six hex digits, without alpha.
        assertEquals("snow", ConfigReader.getString("finish_shape", app));
        assertEquals("#EB1111", ConfigReader.getString("finish_color1", app));
        assertEquals(340, ConfigReader.getInt("finish_notchtop", app));
        // Each row reads id, title, shape, speed, size, color1, color6 and holeShape. In the table
        // the colours have no "#", and the first row gets Id 1.
        assertEquals(Arrays.asList("1 Sunset snow 5 20 EB1111 11EB37 No"), rows());

        // This inserts row 2 with only a title, so the update below must fill in every other
        // column.
        db().execSQL("INSERT INTO Themes (title) VALUES ('Stored')");
        start(storedTheme(2), "update");
        int size = drag(a.binding.sbSize, 0.5f);
        tap(a.binding.lnApply);
        click(a.updateText);
        assertTrue(a.isFinishing());
        // Update rewrites row 2 in place with the dragged size and leaves row 1 as it was.
        assertEquals(Arrays.asList("1 Sunset snow 5 20 EB1111 11EB37 No", "2 Stored heart 7 " + size + " EB1111 11EB37 round"), rows());
    }

    List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Ordering by Id keeps the list comparable with the expected strings; try-with-resources
        // closes the cursor.
        try (Cursor c = db().rawQuery("SELECT Id, title, shape, speed, size, color1, color6, holeShape FROM Themes ORDER BY Id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getInt(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getInt(3) + " " + c.getInt(4) + " "
                        + c.getString(5) + " " + c.getString(6) + " " + c.getString(7));
            }
        }
        return rows;
    }

    @Test
    public void backAsksBeforeLeavingWithoutSaving() throws Exception {
        start(newTheme(), "create");
        tap(a.binding.lnBack);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // The negative button keeps the editor open. The positive one leaves without saving, which
        // the empty table confirms.
        click(exit.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());
        tap(a.binding.lnBack);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void whileTheOverlayRunsEditsTellItWhatChanged() throws Exception {
        // With this flag on, each edit broadcasts "actionChangeWindowManager" with a
        // "ControlWindow" extra naming what changed.
        ConfigReader.putBoolean("ChangeWindowManager", true, app);
        start(newTheme(), "create");
        click(a.binding.heart);
        click(a.binding.imgColor2);
        pick(30);
        drag(a.binding.sbSize, 0.5f);
        click(a.binding.swHole);
        click(a.binding.checkRound);
        drag(a.binding.sbHoleRadiusY, 0.5f);
        click(a.binding.checkCircle);
        click(a.binding.swInfility);
        click(a.binding.checkInfilityV);
        click(a.binding.checkInfilityU);
        click(a.binding.swNotch);
        drag(a.binding.sbHeightNotch, 0.5f);
        // Opening sends "Border"; a switch that turns another cut-out off sends for both.
        List<String> expected = new ArrayList<>(Arrays.asList("Border", "Border", "Color", "Border"));
        // Counting the Notch sends: swHole, checkRound, the radius drag and checkCircle send 1
        // each, swInfility 2, the two shape checks 1 each, swNotch 2 and the height drag 1, for 11
        // in total.
        expected.addAll(Collections.nCopies(11, "Notch"));
        assertEquals(expected, sent());

        ConfigReader.putBoolean("ChangeWindowManager", false, app);
        click(a.binding.snow);
        click(a.binding.swHole);
        drag(a.binding.sbSpeed, 0.5f);
        // With the flag off, the three further edits send nothing, so the total stays at 4 + 11 =
        // 15.
        assertEquals(15, sent().size());
    }

    List<String> sent() {
        List<String> values = new ArrayList<>();
        // Robolectric records every broadcast; this keeps only the change notices, in the order
        // they were sent.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("actionChangeWindowManager".equals(intent.getAction())) {
                values.add(intent.getStringExtra("ControlWindow"));
            }
        }
        return values;
    }
}
