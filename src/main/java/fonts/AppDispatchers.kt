package fonts

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where view-model work runs: network work in the background, state changes on the main thread. */
object AppDispatchers {
    fun background(): CoroutineDispatcher = Dispatchers.IO

    fun main(): CoroutineDispatcher = Dispatchers.Main
}
