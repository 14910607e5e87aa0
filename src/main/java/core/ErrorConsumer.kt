package core

import android.util.Log
import io.reactivex.functions.Consumer

/** The error end of a stream whose failure the screen goes on without: it is logged. */
class ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("ErrorConsumer", error)
    }
}
