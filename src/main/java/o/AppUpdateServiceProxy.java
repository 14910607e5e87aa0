/*
 * Base for one-way Binder client proxies of the app update service. A subclass gets a Parcel from
 * obtainParcel, which already carries the interface token, fills it and passes it to
 * transactAndRecycle.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for one-way client proxies of the app update service.
 */
public class AppUpdateServiceProxy implements IInterface {

  private final String descriptor;
  private final IBinder binder;

  protected final void transactAndRecycle(int code, Parcel data) throws RemoteException {
    try {
      binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
    } finally {
      data.recycle();
    }
  }

  protected final Parcel obtainParcel() {
    Parcel result = Parcel.obtain();
    result.writeInterfaceToken(descriptor);
    return result;
  }

  protected AppUpdateServiceProxy(IBinder binder) {
    this.binder = binder;
    this.descriptor = "com.google.android.play.core.appupdate.protocol.IAppUpdateService";
  }

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
