/*
 * Runnable that, while holding the postback service's lock, first enqueues a request through the
 * static PostbackService.enqueue and then dispatches that same request with the given listener. It
 * keeps the service, request and listener it was built with, so running it twice repeats both
 * steps for the same request.
 */
package app.network;

import com.applovin.impl.sdk.network.PostbackRequest;
import com.applovin.impl.sdk.network.PostbackService;
import com.applovin.sdk.AppLovinPostbackListener;

public class PostbackTask
implements Runnable {
    public final AppLovinPostbackListener postbackListener;
    public final PostbackService dispatcher;
    public final PostbackRequest request;

    public PostbackTask(PostbackService dispatcher, PostbackRequest request, AppLovinPostbackListener postbackListener) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.postbackListener = postbackListener;
    }

    @Override
    public void run() {
        // Both calls run under dispatcher.lock, so other code synchronizing on that object cannot
        // run between them.
        synchronized (this.dispatcher.lock) {
            PostbackService.enqueue(this.dispatcher, this.request);
            this.dispatcher.dispatch(this.request, this.postbackListener);
        }
    }
}
