// Stand-in for a Google Mobile Ads SDK internal class (obfuscated b3): holds the signal client of one fetch (a) and its lock (d).
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.schema.SignalClient;

public final class b3_2 {
    public final Object d = new Object();
    public SignalClient a;

    public b3_2(Context context) {
    }
}
