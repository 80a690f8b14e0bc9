/*
 * Builds a half-size preview bitmap for a wallpaper choice on a background thread and posts it to
 * a Radio view. Mode 1 takes the current system wallpaper. Mode 2 loads the image file at
 * imagePath, or draws a solid fill when that file is missing. Every other mode draws a solid fill
 * of width by height. onPostExecute takes the Radio from the callback and hands it, with the
 * bitmap, to a BitmapDisplayRunnable on the main looper.
 */
package wallpaper.render;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;
import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Radio;

import callback.RadioCallback;
import display.BitmapDisplayRunnable;
import app.wallpaper.WallpaperSettings;

import java.io.File;

public class WallpaperRenderTask extends AsyncTask<Void, Void, Bitmap> {

    public Context context;
    public int width, height, mode;
    /**
     * color goes to Color.parseColor, which throws IllegalArgumentException on text it cannot
     * parse; null selects the color_000000 resource instead.
     */
    public String color, imagePath;
    public Bitmap bitmap = null;
    public RenderCallback callback;

    public WallpaperRenderTask(Context context, int width, int height, int mode, String color, String imagePath, RenderCallback callback) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.mode = mode;
        this.color = color;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (mode == 1) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            bitmap = WallpaperSettings.drawableToBitmap(wallpaperManager.getDrawable());
        } else if (mode == 2) {
            // In mode 2 a null imagePath leaves bitmap null, so the task yields null.
            if (imagePath != null) {
                if (new File(imagePath).exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // decodeFile returns null for an unreadable or non-image file, which also ends
                    // as a null result.
                    bitmap = BitmapFactory.decodeFile(imagePath, options);
                } else {
                    // A missing file falls back to the same fill as the default branch.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    if (color == null) {
                        canvas.drawColor(ContextCompat.getColor(context, R.color.color_000000));
                    } else {
                        canvas.drawColor(Color.parseColor(color));
                    }
                }
            }
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (color == null) {
                canvas.drawColor(ContextCompat.getColor(context, R.color.color_000000));
            } else {
                canvas.drawColor(Color.parseColor(color));
            }
        }
        // Halves each side with truncation and nearest-neighbour sampling, since filter is false:
        // a 1080 by 2341 source gives 540 by 1170. A null or zero-sized source returns null.
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0 ? null : Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.5), (int) (bitmap.getHeight() * 0.5), false);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // callback must be a RadioCallback, or this cast throws ClassCastException.
        Radio radio = ((RadioCallback) callback).radio;
        new Handler(Looper.getMainLooper()).post(new BitmapDisplayRunnable(radio, bitmap));
    }

    public interface RenderCallback {
        void onItemSelected(int position);
    }
}
