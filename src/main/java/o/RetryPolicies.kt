/*
 * Runs a suspend block once after an optional initial delay, passing it a RetryScope that carries
 * the retry settings. It also computes the next back-off delay under each retry policy.
 */
package o

import com.dream.sports.pluggermodule.config.RetryPolicy as NetworkRetrialPolicy
import kotlin.math.pow

object RetryPolicies {
    suspend fun runWithRetry(maxRetries: Int=100, initialDelay: Long = 0L, defaultDelay: Long = 1000L, retryPolicy: NetworkRetrialPolicy = NetworkRetrialPolicy.INCREMENTAL, release:suspend (RetryScope)->Unit) {
        val innerValue = RetryScope(maxRetries,defaultDelay,retryPolicy,release)
        DelayHelper.delayFor(initialDelay)
        // This is a single call; any further attempts depend on the block and its RetryScope.
        release(innerValue)
    }

    fun calculateNextDelay(
        attempt: Int,
        currentDelay: Long,
        retryPolicy: NetworkRetrialPolicy
    ): Long {
        return when (retryPolicy) {
            NetworkRetrialPolicy.LINEAR -> {
                currentDelay
            }
            NetworkRetrialPolicy.INCREMENTAL -> {
                // For example, 1000 ms at attempt 3 gives 3000 ms, and attempt 0 gives 0.
                currentDelay * attempt
            }
            NetworkRetrialPolicy.QUADRATIC -> {
                // Whole seconds raised to the attempt, back in milliseconds
                val seconds = currentDelay/1000L
                // For example, 2500 ms at attempt 3 gives 2 seconds, and 2^3 = 8, so 8000 ms; a
                // delay under 1000 ms gives 0 for any attempt above 0.
                seconds.toDouble().pow(attempt).toLong()*1000L
            }
        }
    }
}
