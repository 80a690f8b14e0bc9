// Stand-in for com.airbnb.lottie.LottieAnimationView (Lottie, published only as an AAR): an ImageView
// showing its drawable; no animation is played.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
