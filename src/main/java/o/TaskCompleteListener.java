/*
 * Task completion listener that, whatever the outcome, gives its stored completion source to the
 * handler.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompleteListener implements OnCompleteListener {
    public final TaskCompletionHandler info;
    public final TaskCompletionSource taskSource;

    public TaskCompleteListener(TaskCompletionHandler handler,
                                TaskCompletionSource source) {
        info = handler;
        taskSource = source;
    }

    @Override
    public final void onComplete(Task task) {
        // The finished task is not passed on; the handler works only from the completion source
        // given at construction.
        info.handleCompletion(taskSource);
    }
}
