/*
 * Covers two paths through a request. A sized target's request begins, asks its loader for the
 * original size, and then delivers the loaded resource to the target. SignalFetcher.fetch returns
 * a future that completes with a response tied to the request it was given.
 */
package app.target;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.request.ResourceRequest;
import app.schema.SignalRequest;
import app.schema.SignalResponse;
import app.transition.Transition;
import app.util.Util;

@RunWith(RobolectricTestRunner.class)
public class TargetTest {
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void originalSizeTargetReceivesTheResourceLoadedAtThatSize() {
        // Captures the width and height the request passes to the loader.
        int[] size = new int[2];
        Object[] received = new Object[1];
        // the editor's anonymous target
        SizedTarget target = new SizedTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                received[0] = resource;
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
        // The loader records the requested size and returns a fixed string as the resource.
        ResourceRequest request = new ResourceRequest(target, (width, height) -> {
            size[0] = width;
            size[1] = height;
            return "picture";
        });
        request.begin();

        // Integer.MIN_VALUE in both dimensions is how the original size is requested, and the
        // loader receives it unchanged.
        assertArrayEquals(new int[]{Integer.MIN_VALUE, Integer.MIN_VALUE}, size);
        assertEquals("picture", received[0]);
        // begin registers the request on its target.
        assertSame(request, target.getRequest());
        // The original-size marker counts as valid alongside positive sizes, while a zero width
        // does not.
        assertTrue(Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE));
        assertTrue(Util.isValidDimensions(1080, 2340));
        assertFalse(Util.isValidDimensions(0, 2340));
    }

    @Test
    public void fetchReturnsTheFutureThatTheConnectedClientCompletes() throws Exception {
        SignalRequest request = new SignalRequest();
        Future<SignalResponse> future = SignalFetcher.fetch(RuntimeEnvironment.getApplication(), request);
        // The 5-second timeout turns a future that never completes into a failure instead of a
        // hang; the response keeps the very request object that was sent.
        assertSame(request, future.get(5, TimeUnit.SECONDS).request);
    }
}
