/*
 * Base Target whose width and height are both fixed at Integer.MIN_VALUE and reported at once to
 * the size callback. It stores the Request it is given, leaves onLoadCleared and onResourceReady
 * to subclasses, and does nothing in the other lifecycle hooks.
 */
package app.target;

import android.graphics.drawable.Drawable;

import app.request.Request;
import app.request.ResourceRequest;
import app.util.Util;

public abstract class SizedTarget<T>
implements Target<T> {
    public final int height;
    public final int width;
    public Request request;

    public SizedTarget() {
        // Both dimensions are constants, so this check gives the same result for every instance;
        // if Util rejects them, no SizedTarget can be made.
        if (Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            this.width = Integer.MIN_VALUE;
            this.height = Integer.MIN_VALUE;
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
    }

    @Override
    public final void getSize(SizeCallback callback) {
        // Any SizeCallback other than a ResourceRequest throws ClassCastException here.
        ResourceRequest resourceRequest = (ResourceRequest) callback;
        resourceRequest.onSizeReady(width, height);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * getSize keeps no callback, so there is nothing to remove.
     */
    @Override
    public final void removeCallback(SizeCallback callback) {
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }
}
