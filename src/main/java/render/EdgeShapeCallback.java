/*
 * Pairs one edge view with one shape name at construction; when a BitmapLoadTask reports its
 * decoded bitmap through onBitmap, the stored name and that bitmap go to the view's renderer in a
 * single setShape call.
 */
package render;

import android.graphics.Bitmap;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.views.Edge;

import wallpaper.render.BitmapLoadTask;

/**
 * Hands a decoded shape sprite to the edge view's renderer.
 */
public class EdgeShapeCallback implements BitmapLoadTask.BitmapListener {

    public final Edge edge;
    public final String shape;

    public EdgeShapeCallback(Edge edge, String shape) {
        this.edge = edge;
        this.shape = shape;
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        edge.renderer.setShape(shape, bitmap);
    }
}
