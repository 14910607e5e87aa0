/*
 * Binder IPC contract with one call, isAllowed, which sends a string and gets a boolean back
 * across processes. Stub is the receiving side: it registers itself under the interface
 * descriptor, checks the token on incoming calls and unpacks transaction 1 into isAllowed. Proxy
 * is the sending side: it writes the token and the string, transacts code 1 and reads back an
 * exception status and an int. asInterface chooses between the two, returning the local object
 * when the binder belongs to the same process.
 */
package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMainProcessServerCommunication extends IInterface {
    boolean isAllowed(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IMainProcessServerCommunication {

        static class Proxy implements IMainProcessServerCommunication {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isAllowed(String str) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Any non-zero reply counts as true, and only 0 turns it to false.
                    boolean result = true;
                    data.writeInterfaceToken("com.app.dream11.IMainProcessServerCommunication");
                    data.writeString(str);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception the remote side wrote before the result is read, so
                    // the int is only read after a clean reply.
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    // Both pooled parcels are returned in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, "com.app.dream11.IMainProcessServerCommunication");
        }

        public static IMainProcessServerCommunication asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.app.dream11.IMainProcessServerCommunication");
            // With no matching local interface the binder belongs to another process, so calls are
            // wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMainProcessServerCommunication)) {
                return new Proxy(iBinder);
            }
            return (IMainProcessServerCommunication) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // User transaction codes carry the interface token
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.app.dream11.IMainProcessServerCommunication");
            }
            // Interface descriptor query
            if (code == 1598968902) {
                reply.writeString("com.app.dream11.IMainProcessServerCommunication");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Reads the string in the same position the Proxy wrote it, right after the token
                // that was checked above.
                boolean isAllowed = isAllowed(data.readString());
                reply.writeNoException();
                // The boolean travels as 1 or 0, which matches the Proxy's check against 0.
                reply.writeInt(isAllowed ? 1 : 0);
                return true;
            }
        }
    }
}
