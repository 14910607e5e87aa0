/*
 * If entries exist, takes the pending batch, empties the entries, logs and dispatches the batch,
 * then calls handleFailures. The finally call always follows the opening mutex call.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog

class DispatchPendingLambda(private val owner: EventsMediator) : suspend (ObservableBoolean) -> Unit {
    override suspend fun invoke(ob: ObservableBoolean) {
        val mutex = EventsMediator.getMutex(owner)
        mutex.values(null)
        try {
            if (EventsMediator.getEntries(owner).isNotEmpty()) {
                val batch = EventsMediator.getPendingBatch(owner)
                // Cleared only after the batch is fetched, so the batch is read while the entries
                // still hold their items.
                EventsMediator.getEntries(owner).clear()
                PluggerLog.log("EventsMediator", "Before Dispatch $batch")
                EventsMediator.dispatchBatch(owner, batch)
                EventsMediator.handleFailures(owner)
            }
        } finally {
            mutex.`$values`(null)
        }
    }
}
