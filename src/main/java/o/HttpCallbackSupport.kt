package o

import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/** Where o.ProjectionCallback hands a response to its listener: the main thread. */
fun callbackScope(): CoroutineScope = MainScope()

/** Where o.ProjectionCallback closes a response after its listener: the IO threads. */
fun cleanupDispatcher(): CoroutineDispatcher = Dispatchers.IO

/** o.ProjectionCallback's log line for a failed call. */
fun logMessage(tag: String, message: String) {
    Log.d(tag, message)
}
