package core

/** Combines the results of two finished tasks (CombineTasksContinuation). */
interface TaskPairCombiner {
    fun combine(first: com.google.android.gms.tasks.Task<*>, second: com.google.android.gms.tasks.Task<*>): Any
}
