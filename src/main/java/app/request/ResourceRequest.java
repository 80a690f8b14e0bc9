/*
 * Drives one load through its target. begin registers the request and signals the start; then the
 * target calls onSizeReady, which runs the loader on that calling thread and hands over the result
 * or reports the failure.
 */
package app.request;

import app.target.SizeCallback;
import app.target.Target;

/**
 * Loads one resource into a target: it asks the target for its size, loads the resource at that
 * size and hands it over, or reports the failure.
 */
public final class ResourceRequest<R> implements Request, SizeCallback {
    /** Loads the resource at a size; Integer.MIN_VALUE on a side means its original size. */
    public interface Loader<R> {
        R load(int width, int height) throws Exception;
    }

    public final Target<R> target;
    public final Loader<R> loader;

    public ResourceRequest(Target<R> target, Loader<R> loader) {
        this.target = target;
        this.loader = loader;
    }

    @Override
    public void begin() {
        // Set and announced before getSize, so both are in place whenever the target calls
        // onSizeReady.
        target.setRequest(this);
        target.onLoadStarted(null);
        target.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        R resource;
        try {
            resource = loader.load(width, height);
        } catch (Exception e) {
            // Returning here keeps onResourceReady from running after a failure.
            target.onLoadFailed(null);
            return;
        }
        target.onResourceReady(resource, null);
    }
}
