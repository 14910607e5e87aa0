package fonts

import javax.inject.Inject
import kotlin.random.Random

/**
 * Doubles the wait with each attempt from one second up to a minute, and waits a random part of it.
 */
class ExponentialWithJitterBackoffPolicy @Inject constructor() : BackoffPolicy {
    override fun delayMillis(attempt: Int): Long {
        val cap = minOf(60_000L, 1_000L shl minOf(attempt, 6))
        return Random.nextLong(cap + 1)
    }
}
