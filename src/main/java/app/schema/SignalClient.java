/*
 * Connects by posting connectionCallback to a handler on looper, so onConnected, and getSignals
 * through it, runs on the looper's thread rather than the caller's. getSignals builds the response
 * from the request alone.
 */
package app.schema;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Client of the ad signal service. The service itself belongs to Play services, not to this app,
 * so a connection is made on the client's looper and answers every request without signals.
 */
public final class SignalClient {
    public final Context context;
    public final Looper looper;
    public final ConnectionCallback connectionCallback;
    public final ConnectionFailureListener failureListener;

    public SignalClient(Context context, Looper looper, ConnectionCallback connectionCallback, ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.connectionCallback = connectionCallback;
        this.failureListener = failureListener;
    }

    /** Connects on the looper's thread; a looper that has quit fails the connection. */
    public void connect() {
        // Handler.post returns false when the looper is quitting. The callback then never runs, so
        // the failure listener is told instead and the future still completes.
        if (!new Handler(looper).post(connectionCallback::onConnected)) {
            failureListener.onConnectionFailed("The client's looper has quit");
        }
    }

    public SignalResponse getSignals(SignalRequest request) {
        return new SignalResponse(request);
    }
}
