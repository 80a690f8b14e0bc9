/*
 * Keeps six of the nine views passed to its constructor in final fields for direct access: the
 * root RelativeLayout, one ImageView, the Lottie animation view, a FrameLayout, a LinearLayout and
 * the Toolbar. No logic runs, and the fields are set once and never change.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

public final class ToolbarBinding {
    public final LottieAnimationView animationView;
    public final FrameLayout frameLayout;
    public final ImageView imageMenu;
    public final LinearLayout linearLayout;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;

    /**
     * imageShare, imageRate and relativeLayout2 fill no field.
     */
    public ToolbarBinding(RelativeLayout homeRoot, ImageView imageMenu, ImageView imageShare, ImageView imageRate, LottieAnimationView animationView, FrameLayout frameLayout, LinearLayout linearLayout, RelativeLayout relativeLayout2, Toolbar toolbar) {
        this.rootLayout = homeRoot;
        // The imageMenu field takes the first of the three ImageView arguments.
        this.imageMenu = imageMenu;
        this.animationView = animationView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.toolbar = toolbar;
    }
}
