/*
 * Holds the theme page's views as final fields so the fragment can reach them directly; it does no
 * lookups and only stores what its constructor receives.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_theme, in id order after the root.
 */
public final class ThemeBinding {
    public final LinearLayout rootView;
    public final CardView btnSetSpan2;
    public final CardView btnSetSpan3;
    public final RecyclerView recyclerView;
    public final CardView switchCard;
    public final SwitchCompat viewSwitch;

    /**
     * Arguments follow the field order. The three CardViews share a type, so passing them in
     * another order compiles but wires the wrong buttons.
     */
    public ThemeBinding(LinearLayout rootView, CardView btnSetSpan2, CardView btnSetSpan3, RecyclerView recyclerView, CardView switchCard, SwitchCompat viewSwitch) {
        this.rootView = rootView;
        this.btnSetSpan2 = btnSetSpan2;
        this.btnSetSpan3 = btnSetSpan3;
        this.recyclerView = recyclerView;
        this.switchCard = switchCard;
        this.viewSwitch = viewSwitch;
    }
}
