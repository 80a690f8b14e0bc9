/*
 * Starts a signal fetch and hands back its Future. fetch builds a holder, a SignalFuture on that
 * holder, and connection and failure callbacks that share both. It then creates a SignalClient on
 * the thread manager's looper, stores it in the holder, connects it and returns the future. The
 * int passed to the constructor is ignored.
 */
package app.target;

import android.content.Context;

import com.google.android.gms.internal.ads.SignalClientHolder;

import java.util.concurrent.Future;

import app.schema.ConnectionCallback;
import app.schema.ConnectionFailureListener;
import app.schema.SignalClient;
import app.schema.SignalFuture;
import app.schema.SignalRequest;
import app.schema.SignalResponse;
import app.services.Services;

public class SignalFetcher {
    public SignalFetcher(int i) {
    }

    public static final Future<SignalResponse> fetch(Context context, SignalRequest request) {
        SignalClientHolder holder = new SignalClientHolder(context);
        SignalFuture future = new SignalFuture(holder);
        ConnectionCallback connectionCallback = new ConnectionCallback(holder, request, future);
        ConnectionFailureListener failureListener = new ConnectionFailureListener(holder, future);
        // The client is assigned to holder.client and connected under holder.lock. Code locking on
        // that object cannot run between these two steps.
        synchronized (holder.lock) {
            (holder.client = new SignalClient(context, Services.instance.threadManager.getLooper(), connectionCallback, failureListener)).connect();
            return future;
        }
    }
}
