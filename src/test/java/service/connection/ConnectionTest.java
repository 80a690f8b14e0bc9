/*
 * Tests ConnectionKey's value rules and how GmsClientSupervisorImpl handles its messages. Keys
 * that differ only in the boolean or in the package are unequal, equal keys share a hash, and a
 * key prints as its action. The supervisor test puts three states straight into the connections
 * map, queues messages 0 and 1, and idles the main looper. The idle bound state is unbound and
 * removed, the state with a waiting client is kept, and the slow one drops from state 3 to 2.
 */
package service.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.internal.GmsClientSupervisorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    @Test
    public void keyIsAValueThatNeedsActionAndPackage() {
        ConnectionKey key = new ConnectionKey("com.example.START", "com.example", 129, false);
        ConnectionKey same = new ConnectionKey("com.example.START", "com.example", 129, false);
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        // Only the boolean differs here, so it is part of equality.
        assertNotEquals(key, new ConnectionKey("com.example.START", "com.example", 129, true));
        assertNotEquals(key, new ConnectionKey("com.example.START", "com.other", 129, false));
        assertEquals("com.example.START", key.toString());
        // An empty action and a null package both fail at construction.
        assertThrows(IllegalArgumentException.class, () -> new ConnectionKey("", "com.example", 0, false));
        assertThrows(IllegalArgumentException.class, () -> new ConnectionKey("com.example.START", null, 0, false));
    }

    @Test
    public void supervisorUnbindsIdleConnectionsAndTimesOutConnectingOnes() {
        Application app = RuntimeEnvironment.getApplication();
        GmsClientSupervisorImpl supervisor = new GmsClientSupervisorImpl(app);
        ConnectionKey idleKey = new ConnectionKey("a.IDLE", "com.example", 0, false);
        ConnectionKey busyKey = new ConnectionKey("a.BUSY", "com.example", 0, false);
        ConnectionKey slowKey = new ConnectionKey("a.SLOW", "com.example", 0, false);
        // States are put into the map by hand, with their state value set directly, so no real
        // bindService happens before the messages.
        ConnectionState idle = add(supervisor, idleKey, 1);
        // bound marks the idle entry as bound, and after unbinding it shows up among the
        // application's unbound ServiceConnections.
        idle.bound = true;
        ConnectionState busy = add(supervisor, busyKey, 1);
        ComponentName[] lost = new ComponentName[1];
        ServiceConnection client = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                lost[0] = name;
            }
        };
        // A pending client keeps busy from being removed by the same message 0 that removes idle.
        busy.pending.add(client);
        ConnectionState slow = add(supervisor, slowKey, 3);
        slow.pending.add(client);

        // These calls only queue the messages; the idle below runs them in order on the main
        // looper.
        supervisor.handler.obtainMessage(0, idleKey).sendToTarget();
        supervisor.handler.obtainMessage(0, busyKey).sendToTarget();
        supervisor.handler.obtainMessage(1, slowKey).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        // The idle entry is gone from the map, reads bound false and state 2, and has been
        // unbound.
        assertFalse(supervisor.connections.containsKey(idleKey));
        assertFalse(idle.bound);
        assertEquals(2, idle.state);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(idle));
        assertTrue(supervisor.connections.containsKey(busyKey));
        // The shared client was told of a loss through a ComponentName holding the key's package
        // and the class name unknown.
        assertEquals(new ComponentName("com.example", "unknown"), lost[0]);
        assertEquals(2, slow.state);
        // Any other message code, 5 here, is left unhandled, so handleMessage returns false.
        assertFalse(new SupervisorCallback(supervisor).handleMessage(Message.obtain(supervisor.handler, 5)));
    }

    private static ConnectionState add(GmsClientSupervisorImpl supervisor, ConnectionKey key, int state) {
        ConnectionState connection = new ConnectionState(supervisor, key);
        connection.state = state;
        supervisor.connections.put(key, connection);
        return connection;
    }
}
