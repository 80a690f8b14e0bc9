/*
 * Remote side of ObjectWrapper: wraps an IBinder under the same descriptor string that
 * ObjectWrapperStub uses.
 */
package miroto;

import android.os.IBinder;

import ipc.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
  public ObjectWrapperProxy(IBinder binder) {
    super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
  }
}
