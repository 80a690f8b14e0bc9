// Stand-in for the skydoves ColorPickerView: a round HSV palette that picks the colour under the
// touch. getColorFromBitmap(x, y) is the colour at a point of the view; setPreferenceName keeps the
// picked colour under that name.
package com.skydoves.colorpickerview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.colorpicker.util.ColorPickerUtils;
import drawables.RoundedDrawable;

public class ColorPickerView extends FrameLayout {
    public final ImageView palette;
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point selector = new Point();
    private int color = Color.WHITE;
    private String preferenceName;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        palette = new ImageView(context);
        palette.setImageDrawable(new RoundedDrawable(getResources(), 360));
        addView(palette, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** The colour of the palette at a point of this view; transparent off the palette. */
    public int getColorFromBitmap(int x, int y) {
        Drawable drawable = palette.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return Color.TRANSPARENT;
        }
        float[] point = {x - palette.getLeft(), y - palette.getTop()};
        Matrix inverse = new Matrix();
        palette.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (point[0] < 0 || point[1] < 0 || point[0] > drawable.getIntrinsicWidth() || point[1] > drawable.getIntrinsicHeight()) {
            return Color.TRANSPARENT;
        }
        // A point on the far edge reads the last column / row.
        return bitmap.getPixel(Math.min((int) (point[0] * bitmap.getWidth() / drawable.getIntrinsicWidth()), bitmap.getWidth() - 1),
                Math.min((int) (point[1] * bitmap.getHeight() / drawable.getIntrinsicHeight()), bitmap.getHeight() - 1));
    }

    public int getColor() {
        return color;
    }

    /** Restores the colour kept under this name, and keeps each colour picked from now on under it. */
    public void setPreferenceName(String name) {
        preferenceName = name;
        color = preferences().getInt(name, color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Point point = ColorPickerUtils.clampToCircle(this, new Point((int) event.getX(), (int) event.getY()));
        int picked = getColorFromBitmap(point.x, point.y);
        // A pick here updates the colour, selector and preference but tells no listener, unlike
        // the library's ColorPickerView, which reports each pick to its registered ColorListener.
        if (picked != Color.TRANSPARENT) {
            color = picked;
            selector.set(point.x, point.y);
            if (preferenceName != null) {
                preferences().edit().putInt(preferenceName, color).apply();
            }
            invalidate();
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        selector.set(w / 2, h / 2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = 10 * getResources().getDisplayMetrics().density;
        selectorPaint.setColor(Color.BLACK);
        canvas.drawCircle(selector.x, selector.y, radius + selectorPaint.getStrokeWidth(), selectorPaint);
        selectorPaint.setColor(Color.WHITE);
        canvas.drawCircle(selector.x, selector.y, radius, selectorPaint);
    }

    private SharedPreferences preferences() {
        return getContext().getSharedPreferences("ColorPickerView", Context.MODE_PRIVATE);
    }
}
