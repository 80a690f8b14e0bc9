/*
 * Tests LollipopFabImpl on a FloatingActionButton. Pressing the button raises translationZ to the
 * third value given to onElevationsChanged, while getElevation stays at the first. getPadding
 * gives zeros until compatPadding is on. A second test checks that PreDrawRotationListener calls
 * updateFromViewRotation only once for one rotation change and records the new angle.
 */
package fab.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FabTest {
    private final FloatingActionButton fab = new FloatingActionButton(RuntimeEnvironment.getApplication());

    @Test
    public void pressedButtonRisesAndPaddingFollowsCompatPadding() {
        LollipopFabImpl impl = new LollipopFabImpl(fab, fab.new ShadowDelegateImpl());
        impl.onElevationsChanged(4f, 6f, 8f);
        fab.setPressed(true);
        // 500 ms of looper time lets the pressed-state animation reach its end value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(4f, impl.getElevation(), 0f);
        assertEquals(8f, fab.getTranslationZ(), 0f);

        // Non-zero at the start, so the first assertion shows that getPadding overwrites it with
        // zeros.
        Rect padding = new Rect(1, 1, 1, 1);
        impl.getPadding(padding);
        assertEquals(new Rect(), padding);
        fab.compatPadding = true;
        impl.pressedTranslationZ = 2f;
        impl.getPadding(padding);
        // 6 and 9 fit elevation 4 plus pressedTranslationZ 2, giving 6 across and 1.5 x 6 = 9
        // down.
        assertEquals(new Rect(6, 9, 6, 9), padding);
    }

    @Test
    public void rotationChangeUpdatesOnce() {
        int[] calls = new int[1];
        // The override counts calls instead of changing the view.
        LollipopFabImpl impl = new LollipopFabImpl(fab, fab.new ShadowDelegateImpl()) {
            @Override
            public void updateFromViewRotation() {
                calls[0]++;
            }
        };
        PreDrawRotationListener listener = new PreDrawRotationListener(impl);
        fab.setRotation(45f);
        // Both pre-draws return true, so drawing goes ahead; the second sees the same 45 degrees
        // and makes no call, so the count stays at 1.
        assertTrue(listener.onPreDraw());
        assertTrue(listener.onPreDraw());
        assertEquals(1, calls[0]);
        assertEquals(45f, impl.rotation, 0f);
    }
}
