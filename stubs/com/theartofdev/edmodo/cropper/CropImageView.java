// Stand-in for the Android Image Cropper library's CropImageView: the image, fitted to the view,
// under the crop overlay; getCroppedImage returns the part of the image inside the crop frame.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

    public final CropOverlayView cropOverlayView;
    private final ImageView image;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropOverlayView = new CropOverlayView(context);
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setShowCropOverlay(boolean show) {
        cropOverlayView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setFixedAspectRatio(boolean fixed) {
        cropOverlayView.fixedAspectRatio = fixed;
        cropOverlayView.invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        image.setImageBitmap(bitmap);
        // A null bitmap throws here, where the library's setImageBitmap accepts null and clears
        // the image.
        cropOverlayView.imageWidth = bitmap.getWidth();
        cropOverlayView.imageHeight = bitmap.getHeight();
        cropOverlayView.invalidate();
    }

    /** Null before an image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect crop = cropOverlayView.cropRect();
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
