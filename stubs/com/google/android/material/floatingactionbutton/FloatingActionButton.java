// Stand-in for Material Components' FloatingActionButton: o is its compat-padding flag, getSizeDimension its
// normal 56dp size, b_2 (obfuscated FloatingActionButton.b) its shadow delegate.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import shadow.ShadowDelegate;

public class FloatingActionButton extends ImageButton {
    public boolean o;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    public static class b_2 implements ShadowDelegate {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }
    }
}
