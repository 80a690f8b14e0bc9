/*
 * Contract for something that receives a loaded resource: it reports its size through a callback,
 * hears of load start, failure, clearing and readiness, holds its Request, and gets lifecycle
 * events.
 */
package app.target;

import android.graphics.drawable.Drawable;

import app.lifecycle.LifecycleListener;
import app.request.Request;
import app.transition.Transition;

public interface Target<R>
extends LifecycleListener {
    void getSize(SizeCallback callback);

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(R resource, Transition<? super R> transition);

    void removeCallback(SizeCallback callback);

    void setRequest(Request request);

    Request getRequest();
}
