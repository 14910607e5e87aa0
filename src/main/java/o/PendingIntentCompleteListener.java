/*
 * Task completion callback that, once the task ends, hands its stored TaskCompletionSource to
 * handler.complete, leaving it to the handler to decide how that source gets completed.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCompleteListener implements OnCompleteListener {
    public final PendingIntentReader handler;
    public final TaskCompletionSource taskSource;

    public PendingIntentCompleteListener(PendingIntentReader handler, TaskCompletionSource taskCompletionSource) {
        this.handler = handler;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onComplete(Task task) {
        // Runs for success, failure and cancellation alike, and the finished task itself is not
        // passed on.
        this.handler.complete(this.taskSource);
    }
}
