// The app's view binding of fragment_overlay_permissions (root, then its views in id order). The
// overlay page uses cardViewAllow, textViewHyperlink and textViewSkip.
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class OverlayPermissionsBinding {

    /**
     * Only these three views are kept; the other views given to the constructor, root included,
     * are not stored.
     */
    public final CardView cardViewAllow;
    public final TextView textViewHyperlink;
    public final TextView textViewSkip;

    /**
     * Arguments must come in this order. Several share the type TextView, so a swap still compiles
     * but wires the wrong view.
     */
    public OverlayPermissionsBinding(RelativeLayout root, CardView cardViewAllow, ImageView icOverlay, TextView textViewHyperlink,
                                     TextView textViewSkip, TextView textViewTitle, TextView tvDesc, TextView tvTitle) {
        this.cardViewAllow = cardViewAllow;
        this.textViewHyperlink = textViewHyperlink;
        this.textViewSkip = textViewSkip;
    }
}
