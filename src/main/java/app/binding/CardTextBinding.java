package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardTextBinding {
    public final CardView cardView;
    public final TextView titleText;
    public final RelativeLayout rootLayout;

    public CardTextBinding(RelativeLayout relativeLayout, CardView cardView, ImageView imageView, TextView titleText, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = relativeLayout;
        this.cardView = cardView;
        // titleText is the fourth argument, the first of the four TextViews.
        this.titleText = titleText;
    }
}
