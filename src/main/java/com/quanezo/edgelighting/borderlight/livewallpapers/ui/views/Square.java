/*
 * Passes the width spec as the height spec too, so the view's height always equals whatever width
 * its layout gives it.
 */
package com.quanezo.edgelighting.borderlight.livewallpapers.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch, as tall as it is wide.
 */
public class Square extends View {

    public Square(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
