// Stand-in for a Google Mobile Ads SDK internal class: holds the signal client of one fetch and its lock.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.schema.SignalClient;

public final class SignalClientHolder {
    public final Object lock = new Object();
    public SignalClient client;

    public SignalClientHolder(Context context) {
    }
}
