package o

import com.dream.sports.pluggermodule.config.RetryPolicy

/** What RetryPolicies.runWithRetry hands its block: the retry limit, the default delay, the policy and the block itself (o/RetryPolicies). */
class RetryScope(
    val maxRetries: Int,
    val defaultDelay: Long,
    val retryPolicy: RetryPolicy,
    val block: suspend (RetryScope) -> Unit,
)

/** Suspends for a number of milliseconds (o/RetryPolicies). */
object DelayHelper {
    suspend fun delayFor(millis: Long) = kotlinx.coroutines.delay(millis)
}
