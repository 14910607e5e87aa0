/*
 * Binder base for a callback interface. The constructor attaches this object under the callback
 * descriptor so local lookups find it, and asBinder returns itself. onTransact sends codes above
 * 16777215 to Binder's own handling first. Lower codes must carry the matching interface token
 * before they reach handleTransaction.
 */
package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppReviewCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Subclasses override this to handle the call codes.
     */
    protected boolean handleTransaction(int i, Parcel parcel) throws RemoteException {
        throw null;
    }

    protected InAppReviewCallbackStub() {
        attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the user call range go to Binder first.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws if the incoming parcel's interface token does not match this descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Also reached when Binder's own handling declines a high code.
        return handleTransaction(i, parcel);
    }
}
