// Stand-in for Play services' GmsClientSupervisor implementation: the supervised connections by key
// (also their lock), the app context, the handler that SupervisorCallback serves, and the connection
// tracker that unbinds services.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import service.connection.ConnectionKey;
import service.connection.ConnectionState;
import service.connection.SupervisorCallback;

public class GmsClientSupervisorImpl {
    public final Map<ConnectionKey, ConnectionState> connections = new HashMap<>();
    public final Context applicationContext;
    public final Handler handler;
    public final ConnectionTracker connectionTracker = new ConnectionTracker();

    public GmsClientSupervisorImpl(Context context) {
        applicationContext = context.getApplicationContext();
        handler = new Handler(context.getMainLooper(), new SupervisorCallback(this));
    }

    /** Stands in for Play services' ConnectionTracker. */
    public static final class ConnectionTracker {
        public void unbindService(Context context, ServiceConnection connection) {
            context.unbindService(connection);
        }
    }
}
