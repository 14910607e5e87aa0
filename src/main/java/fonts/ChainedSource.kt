/*
 * Tries the first source, falls back to the second when the first's check rejects its value, and
 * consumes into both.
 */
package fonts

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class ChainedSource<Value>(private val first: Source<Value>, private val second: Source<Value>) : Source<Value> {

    override suspend fun check(value: Value?) = first.check(value)

    override suspend fun get(): Value? {
        val result = first.get()
        // Only first's check decides; with the default check a null result falls through.
        if (first.check(result)) {
            return result
        }

        val other = second.get()
        if (other != null) {
            // make sure to feed any successes back to the original source
            first.consume(other)
        }
        return other
    }

    override suspend fun consume(value: Value?) {
        coroutineScope {
            // Both consumes run concurrently; this returns after both finish.
            awaitAll(
                    async { first.consume(value) },
                    async { second.consume(value) }
            )
        }
    }
}
