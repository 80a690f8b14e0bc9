/*
 * Moves the given layout vertically to each animated value; the driving animator has to produce
 * Float values, or the cast fails.
 */
package app.theme.listeners;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final LinearLayout layout;
  public final void onAnimationUpdate(ValueAnimator animation) {
    this.layout.setTranslationY((Float) animation.getAnimatedValue());
  }

  public TranslationUpdateListener(LinearLayout layout) {
    this.layout = layout;

  }

}
