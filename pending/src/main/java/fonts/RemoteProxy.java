/*
 * Binder proxy whose send writes a string, a Bundle and a callback interface into a parcel from
 * obtainData and passes it to transact; the receiver must read them in this order.
 */
package fonts;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy extends BaseProxy implements RemoteService {
  RemoteProxy(IBinder iBinder) {
    super(iBinder);
  }

  @Override
  public final void send(String str, Bundle bundle, RemoteCallback iExtenderReceiver) throws RemoteException {
    Parcel parcel = obtainData();
    parcel.writeString(str);
    ParcelHelper.writeTypedObject(parcel, bundle);
    ParcelHelper.writeStrongInterface(parcel, iExtenderReceiver);
    transact(parcel);
  }
}
