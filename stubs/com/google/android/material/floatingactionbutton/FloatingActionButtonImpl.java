// Stand-in for Material Components' FloatingActionButtonImpl (obfuscated members): s is the button, t its shadow
// delegate, d its elevation, e_3 its hovered/focused and f its pressed translationZ, m its rotation; x is the
// elevation interpolator, y..D the state sets pressed, hovered-focused, focused, hovered, enabled and empty.
// d(Rect) is the shadow padding, q() shouldExpandBoundsForA11y, s() updatePadding.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

import shadow.ShadowDelegate;

public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator x = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] y = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = new int[0];

    public final FloatingActionButton s;
    public final ShadowDelegate t;
    public float d;
    public float e_3;
    public float f;
    public float m;
    public boolean ensureMinTouchTargetSize;
    public int minTouchTargetSize;

    public FloatingActionButtonImpl(FloatingActionButton s, ShadowDelegate t) {
        this.s = s;
        this.t = t;
    }

    public abstract void n(ColorStateList tint);

    public abstract void g();

    public abstract float c();

    public abstract void r();

    public abstract boolean o();

    public abstract void h();

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void i(int[] state);

    /** Room for the shadow: elevation plus pressed translationZ, half as much again at top and bottom. */
    public void d(Rect rect) {
        float shadow = c() + f;
        int horizontal = (int) Math.ceil(shadow);
        int vertical = (int) Math.ceil(shadow * 1.5f);
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    public boolean q() {
        return !ensureMinTouchTargetSize || s.getSizeDimension() >= minTouchTargetSize;
    }

    public void s() {
        Rect rect = new Rect();
        d(rect);
        s.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
