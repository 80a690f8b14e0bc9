/*
 * Keeps the remote binder and descriptor for subclasses; asBinder returns the remote binder, not
 * this object.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;

/** Remote side of a binder interface: it wraps the remote binder and its descriptor. */
public abstract class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
