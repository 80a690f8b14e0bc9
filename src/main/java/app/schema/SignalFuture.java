package app.schema;

import com.google.android.gms.internal.ads.b3_2;

import java.util.concurrent.CompletableFuture;

/** The result of one fetch; the connection callbacks of its holder complete it. */
public final class SignalFuture extends CompletableFuture<SignalResponse> {
    public final b3_2 holder;

    public SignalFuture(b3_2 holder) {
        this.holder = holder;
    }
}
