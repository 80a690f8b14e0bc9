package fab.impl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

import shadow.ShadowDelegate;

/**
 * Uses platform elevation, translationZ and StateListAnimator, which all need API 21 or later.
 */
public class LollipopFabImpl extends FloatingActionButtonImpl {
    public LollipopFabImpl(FloatingActionButton view, ShadowDelegate shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public void n(ColorStateList tint) {
    }

    @Override
    public void g() {
    }

    @Override
    public float c(){ return this.s.getElevation();

    }

    @Override
    public void r() {
         }

    @Override
    public void d(Rect rect) {
        // With the o flag set, the base padding applies. Otherwise, when q() is false, every side
        // is minus half the size dimension: size 56 gives -28. In all other cases there is no
        // padding.
        if (((FloatingActionButton.b_2)this.t).this$0.o) {
            super.d(rect);
        } else if (!q()) {
            int horizontalPadding = (0 - this.s.getSizeDimension()) / 2;
            rect.set(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * True exactly when d() takes one of its first two branches.
     */
    @Override
    public boolean o() {
        return ((FloatingActionButton.b_2)this.t).this$0.o || !q();
    }

    @Override
    public void h() {
        s();
        throw null;
    }

    @Override
    public void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {

        // API 21 sets elevation directly on state changes instead of using a StateListAnimator
        if (Build.VERSION.SDK_INT == 21) {
            this.s.refreshDrawableState();
        } else {
            // A StateListAnimator runs the first spec that matches. Reordering these addState
            // calls changes which animator plays when several specs match.
            StateListAnimator stateListAnimator = new StateListAnimator();
            stateListAnimator.addState(FloatingActionButtonImpl.y, elevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.z, elevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.A, elevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FloatingActionButtonImpl.B, elevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // Played in sequence: elevation jumps at once, then translationZ animates to 0 over
            // 100 ms.
            arrayList.add(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{elevation}).setDuration(0));
            // On API 22 to 24, an extra 100 ms step animates translationZ to its current value
            // before the drop to 0.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{this.s.getTranslationZ()}).setDuration(100));
            }
            arrayList.add(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(FloatingActionButtonImpl.x);
            stateListAnimator.addState(FloatingActionButtonImpl.C, animatorSet);
            stateListAnimator.addState(FloatingActionButtonImpl.D, elevationAnimator(0.0f, 0.0f));
            this.s.setStateListAnimator(stateListAnimator);
        }
        if (o()) {
            s();
            throw null;
        }
    }

    /**
     * Only API 21 sets elevation by hand here; later versions use the animator installed in j().
     * Pressed takes precedence over focused or hovered. A disabled view gets zero elevation and
     * translationZ.
     */
    @Override
    public void i(int[] iArr) {
        if (Build.VERSION.SDK_INT == 21) {
            if (this.s.isEnabled()) {
                this.s.setElevation(d);
                if (this.s.isPressed()) {
                    this.s.setTranslationZ(f);
                } else if (this.s.isFocused() || this.s.isHovered()) {
                    this.s.setTranslationZ(e_3);
                } else {
                    this.s.setTranslationZ(0.0f);
                }
                return;
            }
            this.s.setElevation(0.0f);
            this.s.setTranslationZ(0.0f);
        }
    }


    /**
     * Elevation is set instantly while translationZ animates to the target over 100 ms. Both start
     * together and use interpolator x.
     */
    public final Animator elevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this.s, "elevation", new float[]{elevation}).setDuration(0))
                .with(ObjectAnimator.ofFloat(this.s, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        set.setInterpolator(FloatingActionButtonImpl.x);
        return set;
    }
}
