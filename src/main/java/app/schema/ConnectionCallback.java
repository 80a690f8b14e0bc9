/*
 * Runs on the client's looper once SignalClient.connect posts it. While holding holder.lock, it
 * asks holder.client for the signals of request and completes the future with the answer.
 */
package app.schema;

import com.google.android.gms.internal.ads.SignalClientHolder;

/** Once the client is connected, sends the request through it and completes the future. */
public final class ConnectionCallback {
    public final SignalClientHolder holder;
    public final SignalRequest request;
    public final SignalFuture future;

    public ConnectionCallback(SignalClientHolder holder, SignalRequest request, SignalFuture future) {
        this.holder = holder;
        this.request = request;
        this.future = future;
    }

    public void onConnected() {
        synchronized (holder.lock) {
            future.complete(holder.client.getSignals(request));
        }
    }
}
