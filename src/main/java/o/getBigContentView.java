/*
 * Binder interface with two methods, each sending a Bundle and able to throw RemoteException.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface getBigContentView extends IInterface {
    void InstrumentAction(Bundle bundle) throws RemoteException;

    void values(Bundle bundle) throws RemoteException;
}
