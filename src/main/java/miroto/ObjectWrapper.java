/*
 * Declares a binder interface under the IObjectWrapper descriptor, with a stub base class for
 * implementing it.
 */
package miroto;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import ipc.BaseStub;

public interface ObjectWrapper extends IInterface {
  abstract class ObjectWrapperStub extends BaseStub implements ObjectWrapper {
    public ObjectWrapperStub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    @RecentlyNonNull
    public static ObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface iface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (iface instanceof ObjectWrapper) {
        return (ObjectWrapper) iface;
      }
      return new ObjectWrapperProxy(binder);
    }
  }
}
