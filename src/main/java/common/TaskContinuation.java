/*
 * When the task it is chained to finishes, ignores that task and returns combiner.combine over the
 * two tasks and date captured at construction, so the result rests on those fields alone.
 */
package common;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class TaskContinuation implements Continuation {

    public final TaskCombiner combiner;
    public final Task firstTask;
    public final Task secondTask;
    public final Date date;

    public TaskContinuation(TaskCombiner combiner, Task task, Task task2, Date date) {
        this.combiner = combiner;
        this.firstTask = task;
        this.secondTask = task2;
        this.date = date;
    }

    @Override
    public final Object then(Task task) throws Exception {
        return this.combiner.combine(this.firstTask, this.secondTask, this.date);
    }
}
