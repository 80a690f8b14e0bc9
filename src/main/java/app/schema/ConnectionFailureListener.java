package app.schema;

import com.google.android.gms.internal.ads.b3_2;

/** Fails the future when the client cannot connect. */
public final class ConnectionFailureListener {
    public final b3_2 holder;
    public final SignalFuture future;

    public ConnectionFailureListener(b3_2 holder, SignalFuture future) {
        this.holder = holder;
        this.future = future;
    }

    public void onConnectionFailed(String reason) {
        future.completeExceptionally(new IllegalStateException(reason));
    }
}
