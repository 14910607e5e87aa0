/*
 * Wraps an IBinder for a remote review service. Subclasses get a Parcel that already starts with
 * the service's interface token from obtainParcel, write their arguments, then hand it to
 * transact.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InAppReviewBinder implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected final void transact(Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(2, parcel, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle();
        }
    }

    protected final Parcel obtainParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    protected InAppReviewBinder(IBinder iBinder) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
