/*
 * Before each frame, compares the button view's rotation with the value cached in
 * fabImpl.rotation. Only when they differ does it store the new value and call
 * updateFromViewRotation. Returning true lets the draw go ahead.
 */
package fab.impl;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fabImpl;

    public PreDrawRotationListener(FloatingActionButtonImpl fabImpl) {
        this.fabImpl = fabImpl;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl impl = this.fabImpl;
        float rotation = impl.view.getRotation(); // Get current rotation
        if (impl.rotation != rotation) {
            impl.rotation = rotation;
            impl.updateFromViewRotation();
        }
        return true;
    }
}
