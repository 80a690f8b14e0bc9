/*
 * A radio button that can tint its button with colors taken from the Material theme. The
 * constructor wraps the context in a theme overlay and reads two attributes: an explicit tint and
 * the useMaterialThemeColors flag. onAttachedToWindow applies the theme tint only when the flag is
 * set and no tint exists. setUseMaterialThemeColors switches between the lazily built theme tint
 * and no tint.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.quanezo.edgelighting.borderlight.livewallpapers.R;

import colors.ThemeColors;

import overlay.ThemeOverlay;

import resources.ResourceUtils;

import styleable.Styleables;

import theme.StyledAttributes;

public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Four state sets: enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked; a
     * negative attribute means the state is absent. The colors array is filled in this same order.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Built on first use and reused afterwards.
     */
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(ThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, R.attr.radioButtonStyle);
        Context themedContext = getContext();
        // Indices 0 and 1 below refer to positions within Styleables.RADIO_BUTTON.
        TypedArray attributes = StyledAttributes.obtain(themedContext, attributeSet, Styleables.RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (attributes.hasValue(0)) {
            setButtonTintList(ResourceUtils.getColorStateList(themedContext, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // recycle comes after both values are read, because the TypedArray must not be used after
        // it.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            int activated = ThemeColors.resolveColor(this, R.attr.colorControlActivated);
            int onSurface = ThemeColors.resolveColor(this, R.attr.colorOnSurface);
            int surface = ThemeColors.resolveColor(this, R.attr.colorSurface);
            int[][] states = ENABLED_CHECKED_STATES;
            int[] colors = new int[states.length];
            // Enabled+checked uses colorControlActivated at factor 1.0, enabled+unchecked uses
            // onSurface at 0.54, and both disabled states use onSurface at 0.38, so a disabled
            // button looks the same checked or not.
            colors[0] = ThemeColors.layer(surface, activated, 1.0f);
            colors[1] = ThemeColors.layer(surface, onSurface, 0.54f);
            colors[2] = ThemeColors.layer(surface, onSurface, 0.38f);
            colors[3] = ThemeColors.layer(surface, onSurface, 0.38f);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing tint, such as one set from attribute 0 in the constructor, is kept, so an
        // explicit tint overrides the flag.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (!useMaterialThemeColors) {
            // Turning the flag off clears the tint completely; it does not restore one from the
            // attributes.
            setButtonTintList(null);
        } else {
            setButtonTintList(getMaterialThemeColorsTintList());
        }
    }
}
