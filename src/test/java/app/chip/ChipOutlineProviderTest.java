/*
 * Checks the chip's outline provider in two cases. With a chip drawable, the outline copies that
 * drawable's bounds and corner radius at full alpha; with the drawable set to null, the outline is
 * left at alpha 0.
 */
package app.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;

import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChipOutlineProviderTest {
    @Test
    public void outlineIsTheChipDrawablesOrHiddenWithoutOne() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        // The outline is taken from these bounds, 100 by 32 pixels.
        chip.chipDrawable.setBounds(0, 0, 100, 32);
        Outline outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        Rect rect = new Rect();
        // getRect returns true only when the outline is a rectangle or a rounded rectangle.
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(0, 0, 100, 32), rect);
        // 16 is half of the 32-pixel height, so the rounded rectangle's ends are semicircles.
        assertEquals(16f, outline.getRadius(), 0f);
        assertEquals(1f, outline.getAlpha(), 0f);

        // The field is cleared directly so the provider's null branch runs on the same chip.
        chip.chipDrawable = null;
        Outline hidden = new Outline();
        chip.getOutlineProvider().getOutline(chip, hidden);
        // Alpha 0 means the outline casts no shadow.
        assertEquals(0f, hidden.getAlpha(), 0f);
    }
}
