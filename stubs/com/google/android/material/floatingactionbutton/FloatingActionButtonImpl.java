// Stand-in for Material Components' FloatingActionButtonImpl: the button's elevation, translationZ
// and rotation, the elevation animator's interpolator and state sets, and its shadow padding.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

import shadow.ShadowDelegate;

public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = new int[0];

    public final FloatingActionButton view;
    public final ShadowDelegate shadowViewDelegate;
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;
    public float rotation;
    public boolean ensureMinTouchTargetSize;
    public int minTouchTargetSize;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    public abstract void setRippleColor(ColorStateList rippleColor);

    public abstract void jumpDrawableToCurrentState();

    public abstract float getElevation();

    public abstract void updateFromViewRotation();

    public abstract boolean shouldAddPadding();

    public abstract void onCompatShadowChanged();

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void onDrawableStateChanged(int[] state);

    /** Room for the shadow: elevation plus pressed translationZ, half as much again at top and bottom. */
    public void getPadding(Rect rect) {
        // Ignores ensureMinTouchTargetSize; Material's getPadding gives each side at least half of
        // minTouchTargetSize minus the button size.
        float shadow = getElevation() + pressedTranslationZ;
        int horizontal = (int) Math.ceil(shadow);
        int vertical = (int) Math.ceil(shadow * 1.5f);
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    public boolean shouldExpandBoundsForA11y() {
        return !ensureMinTouchTargetSize || view.getSizeDimension() >= minTouchTargetSize;
    }

    public void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        view.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
