/*
 * Turns a binder into an InAppReviewService. A null binder gives null, and a binder whose local
 * interface already implements the service is returned as it is. Any other binder is wrapped in an
 * InAppReviewServiceProxy.
 */
package common;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends InAppReviewCallbackStub implements InAppReviewService {
    public static InAppReviewService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // A non-null local interface means the service lives in this process, so no proxy is
        // needed.
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof InAppReviewService) {
            return (InAppReviewService) queryLocalInterface;
        }
        return new InAppReviewServiceProxy(obj);
    }
}
