package com.sendbird.android.internal.utils

import com.sendbird.android.internal.log.Logger
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Reports false once the executor is shut down or terminated, and logs only in that case.
 */
internal val ExecutorService.isEnabled: Boolean
    get() {
        if (isShutdown || isTerminated) {
            Logger.dev("isEnabled $this: shutdown=$isShutdown, terminated=$isTerminated")
        }
        return !isShutdown && !isTerminated
    }

@JvmSynthetic
internal fun <T> ExecutorService.submitIfEnabled(task: Callable<T>): Future<T>? = try {
    if (isEnabled) submit(task) else null
} catch (_: Exception) {
    null
}

// Runs the task on the calling thread when the executor is missing, disabled or rejects it.
@JvmSynthetic
internal fun <T> ExecutorService?.submitIfEnabledOrCall(task: Callable<T>): Future<T>? = this?.run {
    // A null here falls through to the elvis below, so the task runs inline. Its result is
    // dropped, and exceptions from call() reach the caller.
    try {
        if (isEnabled) submit(task) else null
    } catch (e: Exception) {
        null
    }
} ?: task.call().let { null }

@JvmSynthetic
internal fun ExecutorService.executeIfEnabled(runnable: Runnable) = try {
    if (isEnabled) execute(runnable)
} catch (_: Exception) {
    // ignore
}

@JvmSynthetic
internal fun <T> ScheduledExecutorService?.scheduleIfEnabled(
    task: Callable<T>,
    delay: Long,
    unit: TimeUnit
): Future<T>? = try {
    // A null receiver yields null without throwing.
    if (this?.isEnabled == true) schedule(task, delay, unit) else null
} catch (_: Exception) {
    null
}

@JvmSynthetic
internal fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>) = try {
    if (isEnabled) submit(task) else null
} catch (_: Exception) {
    null
}

@JvmSynthetic
internal fun ScheduledExecutorService.scheduleAtFixedRateIfEnabled(
    task: Runnable,
    initialDelay: Long,
    period: Long,
    unit: TimeUnit
): ScheduledFuture<*>? = try {
    if (isEnabled) scheduleAtFixedRate(task, initialDelay, period, unit) else null
} catch (_: Exception) {
    null
}

@JvmSynthetic
internal fun ExecutorService.shutdownAndAwait(timeout: Long = 100) {
    // shutdown lets queued tasks finish. The wait is capped at timeout ms, and an interrupt is
    // logged and swallowed.
    shutdown()
    try {
        if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
            Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
        }
    } catch (e: InterruptedException) {
        Logger.dev(e)
    }
}

@JvmSynthetic
internal fun ExecutorService.shutdownNowAndAwait(timeout: Long = 100): List<Runnable> {
    // The tasks that never started are returned whether or not termination finishes within the
    // timeout.
    return shutdownNow().also {
        try {
            if (!awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                Logger.dev("Timeout elapsed before termination. timeout: $timeout ms")
            }
        } catch (e: InterruptedException) {
            Logger.dev(e)
        }
    }
}

/**
 * Extension function to submit a task to a new single thread executor of these [NamedExecutors],
 * which is shut down right after the submission.
 * The executor thread name uses [threadNamePrefix] as its prefix.
 *
 * @param threadNamePrefix Prefix used for naming the executor thread.
 * @param call The task to execute.
 * @return A [Future] representing the task's result.
 */
internal fun <T> NamedExecutors.submitOnce(threadNamePrefix: String, call: Callable<T>): Future<T> {
    val workExecutor = newSingleThreadExecutor(threadNamePrefix)
    val future = workExecutor.submit(call)
    // The submitted task still runs after shutdown, and the thread exits once it completes.
    workExecutor.shutdown()
    return future
}
