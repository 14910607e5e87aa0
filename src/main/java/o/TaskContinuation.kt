/*
 * Passes each completed Task to TaskCallback.handleTask and returns its result as the
 * continuation's value.
 */
package o

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

internal class TaskContinuation(val callback: TaskCallback) : Continuation<Void?, Void?> {
  override fun then(task: Task<Void?>): Void? {
    return callback.handleTask(task)
  }

}
