package app.network;

import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Runs the dispatcher's two steps for one postback request while holding the dispatcher's lock
 * object.
 */
public class PostbackTask
implements Runnable {
    public final AppLovinPostbackListener postbackListener;
    public final com.applovin.impl.sdk.network.PostbackService dispatcher;
    public final com.applovin.impl.sdk.network.PostbackRequest request;

    public PostbackTask(com.applovin.impl.sdk.network.PostbackService dispatcher, com.applovin.impl.sdk.network.PostbackRequest request, AppLovinPostbackListener postbackListener) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.postbackListener = postbackListener;
    }

    @Override
    public void run() {
        // Both calls run under dispatcher.lock, so other code synchronizing on that object cannot run
        // between them.
        synchronized (this.dispatcher.lock) {
            com.applovin.impl.sdk.network.PostbackService.enqueue(this.dispatcher, this.request);
            this.dispatcher.dispatch(this.request, this.postbackListener);
        }
    }
}
