/*
 * Handles the launch-review-flow result callback: it detaches its TaskCompletionSource from the
 * client's connection, when a connection exists, and then logs the event name through the
 * ReviewLogger.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

class ReviewFlowCallback extends ReviewResultCallback {
    final ReviewManagerClient actions;
    final ReviewLogger conversation;
    final TaskCompletionSource source;

    ReviewFlowCallback(ReviewManagerClient actions, ReviewLogger conversation, TaskCompletionSource source) {
        super();
        this.actions = actions;
        this.conversation = conversation;
        this.source = source;
    }

    @Override
    public void onResult(Bundle bundle) throws RemoteException {
        ReviewServiceConnection connection = this.actions.connection;
        // The connection may be null; removal is then skipped, but the log call still runs.
        if (connection != null) {
            connection.removeTask(this.source);
        }
        this.conversation.log("onGetLaunchReviewFlowInfo", new Object[0]);
    }
}
