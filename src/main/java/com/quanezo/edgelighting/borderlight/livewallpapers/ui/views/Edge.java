/*
 * Wraps a BitmapTarget in a view: the setters forward notch, hole and infility geometry to it, and
 * a size change gives it the new drawing area. Each draw hands it the canvas and schedules
 * another.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import render.BitmapTarget;

/**
 * The edge light as a view: the editor's preview and the overlay's window. It redraws on every
 * animation frame.
 */
public class Edge extends View {

    /**
     * Public so that WindowManagerService can hand it to WallpaperSettings.
     */
    public final BitmapTarget renderer;

    public Edge(Context context) {
        this(context, null);
    }

    public Edge(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new BitmapTarget(context);
    }

    public void setNotch(boolean enabled, int topWidth, int bottomWidth, int height, int radiusTop, int radiusBottom) {
        renderer.setNotch(enabled, topWidth, bottomWidth, height, radiusTop, radiusBottom);
    }

    public void setHole(String shape, int centerX, int centerY, int radiusX, int radiusY, int corner) {
        renderer.setHole(shape, centerX, centerY, radiusX, radiusY, corner);
    }

    public void setInfility(String shape, int width, int height, int radiusTop, int radiusBottom) {
        renderer.setInfility(shape, width, height, radiusTop, radiusBottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only records the size; the renderer rebuilds its outline at its next draw.
        renderer.resize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas);
        // The loop runs for as long as the view keeps being drawn.
        postInvalidateOnAnimation();
    }
}
