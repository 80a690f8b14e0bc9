/*
 * Turns a connection failure into an exceptional completion; a caller's get() then throws
 * ExecutionException whose cause carries reason as its message.
 */
package app.schema;

import com.google.android.gms.internal.ads.SignalClientHolder;

/** Fails the future when the client cannot connect. */
public final class ConnectionFailureListener {
    public final SignalClientHolder holder;
    public final SignalFuture future;

    public ConnectionFailureListener(SignalClientHolder holder, SignalFuture future) {
        this.holder = holder;
        this.future = future;
    }

    public void onConnectionFailed(String reason) {
        future.completeExceptionally(new IllegalStateException(reason));
    }
}
