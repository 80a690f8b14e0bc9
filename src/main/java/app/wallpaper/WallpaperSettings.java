/*
 * Each apply method reads its own group of settings through key() and pushes them to the renderer;
 * the methods share no state and can be called separately. Most set the renderer at once.
 * applyShape hands its bitmap over when BitmapLoadTask calls back, and applyBackground when its
 * AsyncTask finishes.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import java.io.File;

import prefs.ConfigReader;
import render.BitmapTarget;
import wallpaper.render.BitmapLoadTask;

/**
 * Loads the stored theme into a renderer, one part at a time. The action "actionFinishlivewallpaper"
 * (the live wallpaper) reads the "finish_" copies that the editor writes when a theme is set as
 * wallpaper; any other action (the overlay) reads the working keys.
 */
public class WallpaperSettings {

    public final BitmapTarget renderer;
    public final Context context;

    // width and height are the caller's screen size; the renderer draws at its own size.
    public WallpaperSettings(BitmapTarget renderer, Context context, int width, int height) {
        this.renderer = renderer;
        this.context = context;
    }

    private String key(String action, String name) {
        // The constant comes first, so a null action falls through to the working key. Example:
        // ("actionFinishlivewallpaper", "speed") reads "finish_speed"; (null, "speed") reads
        // "speed".
        return "actionFinishlivewallpaper".equals(action) ? "finish_" + name : name;
    }

    private int readInt(String action, String name) {
        // No default here; a missing key gives whatever ConfigReader.getInt returns.
        return ConfigReader.getInt(key(action, name), context);
    }

    private String readString(String action, String name, String defaultValue) {
        String value = ConfigReader.getString(key(action, name), context);
        // Only a missing value, read as null, takes the default.
        return value == null ? defaultValue : value;
    }

    public void applyShape(String action) {
        // Final so the listener passes this same name with the bitmap, keeping name and image
        // paired.
        final String shape = readString(action, "shape", "line");
        new BitmapLoadTask(context, shape, new BitmapLoadTask.BitmapListener() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                renderer.setShape(shape, bitmap);
            }
        }).execute();
    }

    /** The colour shows at once; the system wallpaper (1) or the image file (2) covers it when loaded. */
    public void applyBackground(String action) {
        final int type = readInt(action, "background");
        String color = readString(action, "backgroundcolor", null);
        final String link = readString(action, "backgroundlink", null);
        // With no colour stored, the colour resource is used; a stored string that
        // Color.parseColor cannot read throws IllegalArgumentException. fill is final so the task
        // below reuses it.
        final int fill = color == null ? ContextCompat.getColor(context, R.color.color_000000) : Color.parseColor(color);
        // Applied now without a bitmap, so the colour shows while the image loads, or if it never
        // does.
        renderer.setBackground(null, fill);
        // Example: a type of 0 or 3 stops here with the colour alone; only 1 and 2 start a load.
        if (type != 1 && type != 2) {
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Runs off the main thread. A missing path or file gives null, and so does an
                // undecodable file, since BitmapFactory.decodeFile returns null for it.
                if (type == 2) {
                    return link == null || !new File(link).exists() ? null : BitmapFactory.decodeFile(link);
                }
                try {
                    return drawableToBitmap(WallpaperManager.getInstance(context).getDrawable());
                } catch (RuntimeException e) {
                    // The system wallpaper may not be readable (storage permission); the colour stays.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Runs on the main thread; a null bitmap keeps the plain colour.
                if (bitmap != null) {
                    renderer.setBackground(bitmap, fill);
                }
            }
        }.execute();
    }

    public void applyHole(String action) {
        // "holeradiusy" is the key HoleRadiusYSeekListener saves; the shape defaults to "No".
        renderer.setHole(readString(action, "holesharp", "No"), readInt(action, "holex"), readInt(action, "holey"),
                readInt(action, "holeradius"), readInt(action, "holeradiusy"), readInt(action, "holecorner"));
    }

    public void applyInfinity(String action) {
        renderer.setInfility(readString(action, "infilitysharp", "No"), readInt(action, "infilitywidth"),
                readInt(action, "infilityheight"), readInt(action, "infilityradius"), readInt(action, "infilityradiusb"));
    }

    public void applyNotch(String action) {
        // The boolean is read with key() directly, while the other five values go through readInt.
        renderer.setNotch(ConfigReader.getBoolean(key(action, "checknotch"), context), readInt(action, "notchtop"),
                readInt(action, "notchbottom"), readInt(action, "notchheight"), readInt(action, "notchradiustop"),
                readInt(action, "notchradiusbottom"));
    }

    public void applyMotion(String action) {
        renderer.setSpeed(readInt(action, "speed"));
        renderer.setSize(readInt(action, "size"));
        renderer.setCorners(readInt(action, "top"), readInt(action, "bottom"));
    }

    /** The editor stores colours 4 to 6 under the keys color5, color6 and color4. */
    public void applyColors(String action) {
        int first = Color.parseColor(readString(action, "color1", "#EB1111"));
        // Seven entries: the six colours, then color1 again, so the sequence begins and ends on
        // the same colour; color1 is parsed once for both ends.
        renderer.setColors(new int[]{first,
                Color.parseColor(readString(action, "color2", "#1A11EB")),
                Color.parseColor(readString(action, "color3", "#EB11DA")),
                Color.parseColor(readString(action, "color5", "#11D6EB")),
                Color.parseColor(readString(action, "color6", "#EBDA11")),
                Color.parseColor(readString(action, "color4", "#11EB37")),
                first});
    }

    /** A bitmap of the drawable, at its own size or, when it has none, the screen's. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable that holds a bitmap is returned as that bitmap, without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A colour drawable has no size; a 1 px side could not be halved by WallpaperRenderTask.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Example: a ColorDrawable reports -1, and a 1 px side is also replaced, so a 1 x 1
        // drawable on a 1080 x 2340 screen becomes a 1080 x 2340 bitmap.
        int width = drawable.getIntrinsicWidth() > 1 ? drawable.getIntrinsicWidth() : metrics.widthPixels;
        int height = drawable.getIntrinsicHeight() > 1 ? drawable.getIntrinsicHeight() : metrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A drawable paints only inside its bounds, so they are set to the bitmap's full size
        // first.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
