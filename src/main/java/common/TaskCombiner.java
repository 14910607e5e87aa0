package common;

import com.google.android.gms.tasks.Task;

import java.util.Date;

/** Combines two finished tasks and a date into one result (what common.TaskContinuation's then calls). */
public interface TaskCombiner {
    Object combine(Task first, Task second, Date date) throws Exception;
}
