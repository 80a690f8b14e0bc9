/*
 * Checks that a MaterialRadioButton placed in a themed activity takes its button tint from the
 * theme's colours for the checked, enabled and disabled states. Turning theme colours off must
 * clear the tint.
 */
package app.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private static final int ENABLED = android.R.attr.state_enabled;
    private static final int CHECKED = android.R.attr.state_checked;

    @Test
    public void attachedButtonIsTintedFromTheThemeColours() {
        // A fully set-up activity supplies the theme the colours are read from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialRadioButton button = new MaterialRadioButton(activity, null);
        // Setting it as the content view attaches the button, and the tint is checked after that.
        activity.setContentView(button);

        ColorStateList tint = button.getButtonTintList();
        // Material Light: accent #008577; black over the #FAFAFA background at 0.54 and 0.38
        assertEquals(0xFF008577, tint.getColorForState(new int[]{ENABLED, CHECKED}, 0));
        // 0.54 black over 0xFA leaves 250 × 0.46 = 115, which is 0x73.
        assertEquals(0xFF737373, tint.getColorForState(new int[]{ENABLED}, 0));
        // Without the enabled state the disabled value applies: 250 × 0.62 = 155, which is 0x9B.
        assertEquals(0xFF9B9B9B, tint.getColorForState(new int[]{CHECKED}, 0));

        button.setUseMaterialThemeColors(false);
        // With theme colours off the button holds no tint list.
        assertNull(button.getButtonTintList());
    }
}
