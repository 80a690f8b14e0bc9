// Stand-in for Material Components' FloatingActionButton: compatPadding is its compat-padding flag,
// getSizeDimension its normal 56dp size, ShadowDelegateImpl its shadow delegate.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import shadow.ShadowDelegate;

public class FloatingActionButton extends ImageButton {
    public boolean compatPadding;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        // Always 56dp, where Material gives 40dp for the mini size or a custom size when one is
        // set.
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    public class ShadowDelegateImpl implements ShadowDelegate {
        @Override
        public boolean isCompatPaddingEnabled() {
            return compatPadding;
        }
    }
}
