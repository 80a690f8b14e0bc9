/*
 * Handles delayed upkeep messages for a GmsClientSupervisorImpl. Code 0 tears down a connection
 * whose pending set has emptied, and code 1 handles a binding whose service callback never came.
 * Both take the ConnectionKey from msg.obj and do all their work while holding the supervisor's
 * connections lock, so they cannot interleave with other code that locks that map.
 */
package service.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.internal.GmsClientSupervisorImpl;

import java.util.Objects;

public final class SupervisorCallback implements Handler.Callback {
    public final GmsClientSupervisorImpl supervisor;

    public SupervisorCallback(GmsClientSupervisorImpl supervisor) {
        this.supervisor = supervisor;
    }

    /**
     * Codes 0 and 1 return true even when the key is no longer in the map, so stale messages are
     * consumed; any other code returns false.
     */
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Unbind and drop a connection that no longer has any clients.
                synchronized (supervisor.connections) {
                    ConnectionKey key = (ConnectionKey) msg.obj;
                    ConnectionState state = supervisor.connections.get(key);
                    // A connection that gained a client after this message was posted keeps its
                    // entry and is left alone.
                    if (state != null && state.pending.isEmpty()) {
                        if (state.bound) {
                            // Drops this key's pending timeout message first, so code 1 cannot act
                            // on a connection that is already unbound.
                            state.supervisor.handler.removeMessages(1, state.key);
                            state.supervisor.connectionTracker.unbindService(state.supervisor.applicationContext, state);
                            state.bound = false;
                            state.state = 2;
                        }
                        // The entry is removed even when it was never bound.
                        supervisor.connections.remove(key);
                    }
                }
                return true;
            case 1:
                // The service did not connect in time; report it as disconnected.
                synchronized (supervisor.connections) {
                    ConnectionKey key = (ConnectionKey) msg.obj;
                    ConnectionState state = supervisor.connections.get(key);
                    // Only state 3 counts as still waiting for a callback; in any other state the
                    // timeout is ignored.
                    if (state != null && state.state == 3) {
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + key, new Exception());
                        ComponentName component = state.componentName;
                        if (component == null) {
                            Objects.requireNonNull(key);
                        }
                        // With no recorded component, a placeholder built from the key's package
                        // name and the class name "unknown" is passed, so the disconnect handler
                        // still receives a component.
                        if (component == null) {
                            String packageName = key.packageName;
                            Objects.requireNonNull(packageName, "null reference");
                            component = new ComponentName(packageName, "unknown");
                        }
                        state.onServiceDisconnected(component);
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
