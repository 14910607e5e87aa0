package o

import common.ExceptionLogger

/** Runs a tracking call; a failure is logged, never passed to the screen. */
fun trackEvent(block: () -> Unit) {
    try {
        block()
    } catch (exception: Exception) {
        ExceptionLogger.log(exception)
    }
}
