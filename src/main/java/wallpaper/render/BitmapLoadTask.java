/*
 * Decodes one bitmap on a background thread and hands it to a listener on the main thread; the
 * bitmap is chosen by a short name from a fixed list of drawable resources. A caller builds the
 * task with a context, the name and a BitmapListener, then executes it. doInBackground maps the
 * name to a resource and decodes it, and onPostExecute delivers the result. The name "line" and
 * any name not in the list both yield null, so the listener must accept a null bitmap.
 */
package wallpaper.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

public class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * Used only to reach resources for decoding.
     */
    public Context context;
    /**
     * Must be non-null, since equals is called on it. Matching is exact and case-sensitive, so
     * "Heart" falls through to null.
     */
    public String resourceName;
    /**
     * Called on the main thread once decoding finishes, unless the task was cancelled.
     */
    public BitmapListener listener;

    public BitmapLoadTask(Context context, String resourceName, BitmapListener listener) {
        this.context = context;
        this.resourceName = resourceName;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // Stays null for any name that no branch matches.
        Bitmap bitmap = null;
        // "line" is matched only to return null, which gives the same result as an unknown name.
        // Branch order does not matter because every comparison is an exact match.
        if (resourceName.equals("line")) {
            bitmap = null;
        } else if (resourceName.equals("heart")) {
            // Each run decodes the resource again and nothing here caches the result, so repeated
            // tasks for "heart" each allocate a new bitmap.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_heart_png);
        } else if (resourceName.equals("dot")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_dots_png);
        } else if (resourceName.equals("sun")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_sun_png);
        } else if (resourceName.equals("moon")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_moon_png);
        } else if (resourceName.equals("snow")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_snow_png);
        } else if (resourceName.equals("pine")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pine_png);
        } else if (resourceName.equals("airoplane")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_airoplane);
        } else if (resourceName.equals("amiba")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_amiba);
        } else if (resourceName.equals("bell")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_bell);
        } else if (resourceName.equals("boomb")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_boomb);
        } else if (resourceName.equals("butterfly")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_butterfly);
        } else if (resourceName.equals("chris")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_chris);
        } else if (resourceName.equals("chrismis")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_chrismis);
        } else if (resourceName.equals("corona")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_corona);
        } else if (resourceName.equals("damand")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_damand);
        } else if (resourceName.equals("date")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_date);
        } else if (resourceName.equals("emoji")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_emoji);
        } else if (resourceName.equals("fillheart")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_fillheart);
        } else if (resourceName.equals("flower")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_flower);
        } else if (resourceName.equals("fullflower")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_fullflower);
        } else if (resourceName.equals("gittar")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_gittar);
        } else if (resourceName.equals("makri")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_makri);
        } else if (resourceName.equals("lmoon")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_moon);
        } else if (resourceName.equals("moonstar")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_moonstar);
        } else if (resourceName.equals("music")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_music);
        } else if (resourceName.equals("octastar")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_octastar);
        } else if (resourceName.equals("paw")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_paw);
        } else if (resourceName.equals("shorli")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_shorli);
        } else if (resourceName.equals("sixcone")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_sixcone);
        } else if (resourceName.equals("sixflower")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_sixflower);
        } else if (resourceName.equals("sparrow")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_sparrow);
        } else if (resourceName.equals("star")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_star);
        } else if (resourceName.equals("lsun")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_sun);
        } else if (resourceName.equals("sunrise")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_sunrise);
        } else if (resourceName.equals("tatto")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_tatto);
        } else if (resourceName.equals("thunder")) {
            // This is the last recognized name; anything else leaves bitmap null.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_l_thunder);
        }
        // A null result reaches the listener unchanged, and no default image is substituted.
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the main thread, so the listener may update views directly.
        listener.onBitmap(bitmap);
    }

    /**
     * Implemented by callers to receive the decoded bitmap, which may be null.
     */
    public interface BitmapListener {
        public void onBitmap(Bitmap bitmap);
    }
}
