/*
 * Review callback that lets the base class handle the result bundle, then completes the shared
 * task with a zza built from the bundle's confirmation PendingIntent and its is_review_no_op flag.
 */
package o;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.zza;

final class ReviewInfoCallback extends ReviewCallback {
    ReviewInfoCallback(ReviewClient client, TaskCompletionSource taskCompletionSource) {
        super(client, new CallbackName("OnRequestInstallCallback"), taskCompletionSource);
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        super.onResult(bundle);
        TaskCompletionSource taskCompletionSource = this.completionSource;
        boolean z = bundle.getBoolean("is_review_no_op");
        // trySetResult leaves a task that is already complete unchanged instead of throwing.
        taskCompletionSource.trySetResult(new zza((PendingIntent) bundle.get("confirmation_intent"), z));
    }
}
