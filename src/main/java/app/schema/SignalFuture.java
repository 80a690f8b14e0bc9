/*
 * Completed once, by ConnectionCallback with a response or by ConnectionFailureListener with an
 * exception; CompletableFuture ignores any later completion.
 */
package app.schema;

import com.google.android.gms.internal.ads.SignalClientHolder;

import java.util.concurrent.CompletableFuture;

/** The result of one fetch; the connection callbacks of its holder complete it. */
public final class SignalFuture extends CompletableFuture<SignalResponse> {
    public final SignalClientHolder holder;

    public SignalFuture(SignalClientHolder holder) {
        this.holder = holder;
    }
}
