package o;

import com.google.android.gms.tasks.Task;

/** Loads for o.StoreContinuation: the task of a load with the first-run flag and options. */
public interface TaskStore {
    Task load(boolean firstRun, LoadOptions loadOptions);
}
