package app.network;

import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Runs the dispatcher's two steps for one postback request while holding the dispatcher's lock
 * object.
 */
public class PostbackTask
implements Runnable {
    public final AppLovinPostbackListener postbackListener;
    public final com.applovin.impl.sdk.network.c_2 dispatcher;
    public final com.applovin.impl.sdk.network.d_2 request;

    public PostbackTask(com.applovin.impl.sdk.network.c_2 dispatcher, com.applovin.impl.sdk.network.d_2 request, AppLovinPostbackListener postbackListener) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.postbackListener = postbackListener;
    }

    @Override
    public void run() {
        // Both calls run under dispatcher.d, so other code synchronizing on that object cannot run
        // between them.
        synchronized (this.dispatcher.d) {
            com.applovin.impl.sdk.network.c_2.b(this.dispatcher, this.request);
            this.dispatcher.c(this.request, this.postbackListener);
            return;
        }
    }
}
