// The app's view binding of fragment_overlay_permissions (root, then its views in id order), which
// R8 moved into com.google.android.material.datepicker as c_2. The overlay page uses
// b (cardViewAllow), d (text_view_hyperlink) and e (textViewSkip).
package com.google.android.material.datepicker;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class c_2 {

    public final CardView b;
    public final TextView d;
    public final TextView e;

    public c_2(RelativeLayout root, CardView cardViewAllow, ImageView icOverlay, TextView textViewHyperlink,
               TextView textViewSkip, TextView textViewTitle, TextView tvDesc, TextView tvTitle) {
        this.b = cardViewAllow;
        this.d = textViewHyperlink;
        this.e = textViewSkip;
    }
}
