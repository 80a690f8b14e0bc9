/*
 * Packs a Radio and a bitmap, so that setting the image can be posted as a Runnable to the thread
 * that should change the view.
 */
package display;

import android.graphics.Bitmap;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Radio;

/**
 * Shows a rendered background in its view; a null bitmap clears it.
 */
public class BitmapDisplayRunnable implements Runnable {

    public final Radio radio;
    public final Bitmap bitmap;

    public BitmapDisplayRunnable(Radio radio, Bitmap bitmap) {
        this.radio = radio;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        radio.setImageBitmap(bitmap);
    }
}
