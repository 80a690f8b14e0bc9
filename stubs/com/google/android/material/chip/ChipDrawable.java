// Stand-in for Material Components' ChipDrawable: the chip's pill-shaped background, whose outline the framework's
// GradientDrawable gives.
package com.google.android.material.chip;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class ChipDrawable extends GradientDrawable {
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setCornerRadius(bounds.height() / 2f);
    }
}
