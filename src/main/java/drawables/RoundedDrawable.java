/*
 * Builds the palette once, pixel by pixel at the given diameter, and wraps it as a BitmapDrawable;
 * brightness stays full for every pixel.
 */
package drawables;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

/**
 * The round HSV palette of the colour picker: the hue turns around the centre, the saturation
 * grows from white at the centre to full at the rim, and outside the circle it is transparent.
 */
public class RoundedDrawable extends BitmapDrawable {
    public RoundedDrawable(Resources resources, int diameter) {
        super(resources, palette(diameter));
    }

    private static Bitmap palette(int diameter) {
        int[] pixels = new int[diameter * diameter];
        float radius = diameter / 2f;
        float[] hsv = {0f, 0f, 1f};
        for (int y = 0; y < diameter; y++) {
            for (int x = 0; x < diameter; x++) {
                // Measured from pixel centres: for diameter 200, pixel (149, 99) gives dx 49.5 and
                // dy -0.5, so saturation is about 0.5 and hue about 359.
                float dx = x + 0.5f - radius;
                float dy = y + 0.5f - radius;
                double distance = Math.hypot(dx, dy);
                if (distance <= radius) {
                    // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps
                    // that to 0 up to 360, and since y points down the hue turns clockwise.
                    hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                    hsv[1] = (float) (distance / radius);
                    pixels[y * diameter + x] = Color.HSVToColor(hsv);
                }
            }
        }
        return Bitmap.createBitmap(pixels, diameter, diameter, Bitmap.Config.ARGB_8888);
    }
}
