package app.schema;

import com.google.android.gms.internal.ads.b3_2;

/** Once the client is connected, sends the request through it and completes the future. */
public final class ConnectionCallback {
    public final b3_2 holder;
    public final SignalRequest request;
    public final SignalFuture future;

    public ConnectionCallback(b3_2 holder, SignalRequest request, SignalFuture future) {
        this.holder = holder;
        this.request = request;
        this.future = future;
    }

    public void onConnected() {
        synchronized (holder.d) {
            future.complete(holder.a.getSignals(request));
        }
    }
}
