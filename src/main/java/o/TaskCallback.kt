package o

import com.google.android.gms.tasks.Task

/** What o.TaskContinuation hands its finished task to; its answer is the continuation's result. */
internal interface TaskCallback {
  fun handleTask(task: Task<Void?>): Void?
}
