package fonts

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Basic implementation of a caching source. [get] operations are only processed once while a
 * fetch is running; further requests wait for that result. The cache is cleared as soon as
 * the fetch has completed.
 */
internal class SharedSource<Value>(private val source: Source<Value>) : Source<Value> {
    /**
     * Holds the running fetch, or null when none is running.
     */
    private var cached: Deferred<Value?>? = null

    override suspend fun check(value: Value?) = source.check(value)

    override suspend fun get() = coroutineScope {
        // Callers arriving during a fetch await the same Deferred.
        cached ?: async { source.get() }.apply {
            cached = this
            // Clears the cache once the fetch ends, so later calls fetch again.
            launch {
                join()
                cached = null
            }
        }
    }.await()

    override suspend fun consume(value: Value?) = source.consume(value)
}
