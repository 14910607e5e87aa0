/*
 * Continuation that ignores its finished task and returns the combiner's result for two stored
 * tasks.
 */
package core

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class CombineTasksContinuation(
    val combiner: TaskPairCombiner,
    val firstTask: Task<*>,
    val secondTask: Task<*>
) : Continuation<Any, Any> {

    @Throws(Exception::class)
    override fun then(task: Task<Any>): Any {
        // The combiner always gets the constructor's two tasks, not the task passed in here.
        return combiner.combine(firstTask, secondTask)
    }
}
