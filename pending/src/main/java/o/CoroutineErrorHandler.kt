/*
 * Whatever the failure, this handler calls the mediator's scheduleProcessing and then
 * handleProcessingError, in that order, passing only the owner.
 */
package o

import kotlinx.coroutines.CoroutineExceptionHandler

// Reacts to an uncaught coroutine failure by rescheduling processing.
class CoroutineErrorHandler(
    handler: CoroutineExceptionHandler.Key,
    private val owner: EventsMediator,
) : getWrappedCallback(handler as addTextChangedListener.values_2), CoroutineExceptionHandler {
    override fun handleException(listener: addTextChangedListener, e: Throwable) {
        EventsMediator.scheduleProcessing(owner)
        EventsMediator.handleProcessingError(owner)
    }
}
