package styleable;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

/** Attribute sets of the components; the index of each attribute is its place here. */
public final class Styleables {
    /** 0: buttonTint, 1: useMaterialThemeColors. */
    public static final int[] RADIO_BUTTON = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
