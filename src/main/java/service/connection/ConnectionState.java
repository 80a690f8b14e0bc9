/*
 * Fans one service binding's callbacks out to every client connection in pending, recording the
 * reported component and the state. Both callbacks lock on the supervisor's connections object,
 * cancel the supervisor handler's queued message of what 1 for this key, notify each client, and
 * only then set the state. The lock is shared with the supervisor, so these updates run one at a
 * time with any other code that synchronizes on that object.
 */
package service.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.internal.GmsClientSupervisorImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * One supervised service connection: the client connections waiting on it, whether it is bound,
 * and its state (1 connected, 2 disconnected, 3 connecting). Its events reach every client.
 */
public final class ConnectionState implements ServiceConnection {
    /**
     * Clients to notify of connect and disconnect; a HashSet, so a client added twice is notified
     * once.
     */
    public final Set<ServiceConnection> pending = new HashSet<>();
    public final GmsClientSupervisorImpl supervisor;
    public final ConnectionKey key;
    public boolean bound;
    /**
     * Starts at 2, disconnected, until the first onServiceConnected.
     */
    public int state = 2;
    public ComponentName componentName;

    public ConnectionState(GmsClientSupervisorImpl supervisor, ConnectionKey key) {
        this.supervisor = supervisor;
        this.key = key;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (supervisor.connections) {
            // removeMessages matches both what 1 and this key as the message object, so only this
            // connection's queued message is dropped and other keys' messages stay queued.
            supervisor.handler.removeMessages(1, key);
            componentName = name;
            // Clients run inside the lock and during the iteration, so a callback that adds to or
            // removes from pending would throw ConcurrentModificationException.
            for (ServiceConnection client : pending) {
                client.onServiceConnected(name, service);
            }
            // Set after the loop, so a client that reads state during its callback still sees the
            // previous value.
            state = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (supervisor.connections) {
            supervisor.handler.removeMessages(1, key);
            componentName = name;
            for (ServiceConnection client : pending) {
                client.onServiceDisconnected(name);
            }
            state = 2;
        }
    }
}
