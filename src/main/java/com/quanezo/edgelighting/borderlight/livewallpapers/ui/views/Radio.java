/*
 * Displays the editor's background centre-cropped; applyBackground hands the choice to a
 * WallpaperRenderTask at the screen's pixel size, and the result comes back through a
 * RadioCallback holding this view.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import callback.RadioCallback;
import wallpaper.render.WallpaperRenderTask;

/**
 * The editor's background: a colour, the system wallpaper or a picked image, shown centre-cropped.
 */
public class Radio extends ImageView {

    public Radio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP scales the picture to cover the view and trims the overflow.
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** type 0: the colour; 1: the system wallpaper; 2: the image file at link, or the colour when it is missing. */
    public void applyBackground(int type, String color, String link) {
        // The screen's size, as the view may not be laid out yet.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        new WallpaperRenderTask(getContext(), metrics.widthPixels, metrics.heightPixels, type, color, link, new RadioCallback(this)).execute();
    }
}
