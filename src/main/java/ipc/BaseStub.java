/*
 * attachInterface lets queryLocalInterface with the same descriptor return this object in-process;
 * asBinder returns the stub itself.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Local side of a binder interface: it registers itself under its descriptor. */
public abstract class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
