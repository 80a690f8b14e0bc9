// Stand-in for Material Components' Chip: a check box drawn on its ChipDrawable, whose outline ChipOutlineProvider gives.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

import app.chip.ChipOutlineProvider;

public class Chip extends CheckBox {
    public ChipDrawable chipDrawable = new ChipDrawable();

    public Chip(Context context) {
        super(context);
        // Fixed grey, where Material's Chip reads chipBackgroundColor from its style.
        chipDrawable.setColor(0xFFE0E0E0);
        setBackground(chipDrawable);
        setOutlineProvider(new ChipOutlineProvider(this));
    }
}
