/*
 * Keeps three of the seven views passed to its constructor in final fields: the root
 * RelativeLayout, the CardView and one TextView. The ImageView and the other three TextViews are
 * accepted but not stored.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardTextBinding {
    public final CardView cardViewAllow;
    public final TextView textViewSkip;
    public final RelativeLayout rootLayout;

    public CardTextBinding(RelativeLayout root, CardView cardViewAllow, ImageView icStorage, TextView textViewSkip, TextView textViewTitle, TextView tvDesc, TextView tvTitle) {
        this.rootLayout = root;
        this.cardViewAllow = cardViewAllow;
        // textViewSkip is the fourth argument, the first of the four TextViews.
        this.textViewSkip = textViewSkip;
    }
}
