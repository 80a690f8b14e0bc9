// Stand-in for Play services' GmsClientSupervisor implementation (obfuscated com.google.android.gms.common.internal.n):
// c holds the supervised connections by key and is their lock, d is the app context, e the handler that
// SupervisorCallback serves, f the connection tracker that unbinds services.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import service.connection.ConnectionKey;
import service.connection.ConnectionState;
import service.connection.SupervisorCallback;

public class n_2 {
    public final Map<ConnectionKey, ConnectionState> c = new HashMap<>();
    public final Context d;
    public final Handler e;
    public final Tracker f = new Tracker();

    public n_2(Context context) {
        d = context.getApplicationContext();
        e = new Handler(context.getMainLooper(), new SupervisorCallback(this));
    }

    /** Stands in for Play services' ConnectionTracker; b unbinds a connection. */
    public static final class Tracker {
        public void b(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
