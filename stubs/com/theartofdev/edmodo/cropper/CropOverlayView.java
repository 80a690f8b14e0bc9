// Stand-in for the Android Image Cropper library's CropOverlayView: the crop frame over the fitted
// image, the largest rectangle of the aspect ratio centred on it when the ratio is fixed, else the
// whole image; outside the frame the image is shaded.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

public class CropOverlayView extends View {

    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int aspectRatioX = 1, aspectRatioY = 1;
    boolean fixedAspectRatio;
    int imageWidth, imageHeight;

    public CropOverlayView(Context context) {
        super(context);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        frame.setColor(Color.WHITE);
    }

    public void setAspectRatioX(int aspectRatioX) {
        // Zero or negative values are kept here and only make cropRect ignore the ratio, where the
        // library's CropOverlayView rejects them with an IllegalArgumentException.
        this.aspectRatioX = aspectRatioX;
        invalidate();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
        invalidate();
    }

    /** The crop frame in the image's pixels. */
    Rect cropRect() {
        int width = imageWidth, height = imageHeight;
        if (fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            height = (int) ((long) imageWidth * aspectRatioY / aspectRatioX);
            if (height > imageHeight) {
                height = imageHeight;
                width = (int) ((long) imageHeight * aspectRatioX / aspectRatioY);
            }
        }
        int left = (imageWidth - width) / 2, top = (imageHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The frame is only drawn: with no touch handling it cannot be dragged or resized, unlike the
     * library's overlay.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (imageWidth == 0 || imageHeight == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
        float left = (getWidth() - imageWidth * scale) / 2, top = (getHeight() - imageHeight * scale) / 2;
        Rect crop = cropRect();
        RectF shown = new RectF(left + crop.left * scale, top + crop.top * scale, left + crop.right * scale, top + crop.bottom * scale);
        canvas.save();
        canvas.clipRect(shown, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(shown, frame);
    }
}
