// Stand-in for androidx.cardview.widget.CardView (AndroidX CardView, published only as an AAR):
// a FrameLayout that layouts use as a card.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike AndroidX CardView, no rounded corners or elevation shadow are drawn.
 */
public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
