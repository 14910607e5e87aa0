/*
 * Binder interface for calling an operation by name with a Bundle of extras, with results going to
 * a RemoteCallback.
 */
package fonts;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallInterface extends IInterface {
    void invoke(String name, Bundle extras, RemoteCallback callback) throws RemoteException;

    void invokeAsync(String name, Bundle extras, RemoteCallback callback) throws RemoteException;
}
