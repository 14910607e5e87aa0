/*
 * Adapts a Play services task failure callback to TaskFailureHandler.handleFailure. The exception
 * is dropped, so the handler never learns which error occurred.
 */
package common;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final TaskFailureHandler target;

    public TaskFailureListener(TaskFailureHandler target) {
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.target.handleFailure();
    }
}
