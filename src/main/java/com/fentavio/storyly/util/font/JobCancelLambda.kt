package com.fentavio.storyly.util.font

import kotlinx.coroutines.Job

// Cancels the given job when invoked
internal class JobCancelLambda(private val job: Job) : (Throwable?) -> Unit {
    /**
     * Ignores the throwable, so any completion or failure cancels the job.
     */
    override fun invoke(throwable: Throwable?) {
        job.cancel()
    }
}
