package app.theme.listeners;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.quanezo.edgelighting.borderlight.livewallpapers.ui.activities.CreateThemeActivity;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final LinearLayout layout;
  /**
   * Each animated value becomes the layout's Y translation. The animator must produce Floats or
   * the cast fails.
   */
  public final void onAnimationUpdate(ValueAnimator it) {
    int defaultIndex = CreateThemeActivity.DEFAULT_INDEX;
      this.layout.setTranslationY((float)((Float)it.getAnimatedValue()).floatValue());
  }

  public TranslationUpdateListener(LinearLayout holder) {
    this.layout = holder;

  }

}
