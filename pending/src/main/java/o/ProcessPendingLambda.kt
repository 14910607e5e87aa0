/*
 * Asks the mediator to schedule processing only when entries are waiting, checked between the
 * mutex calls. With none, nothing else happens.
 */
package o

class ProcessPendingLambda(private val owner: EventsMediator) : suspend (ObservableBoolean) -> Unit {
    override suspend fun invoke(ob: ObservableBoolean) {
        val mutex = EventsMediator.getMutex(owner)
        mutex.values(null)
        try {
            val entries = EventsMediator.getEntries(owner)
            if (entries.isNotEmpty()) {
                EventsMediator.scheduleProcessing(owner)
            }
        } finally {
            mutex.`$values`(null)
        }
    }
}
