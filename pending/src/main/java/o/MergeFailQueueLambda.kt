/*
 * Moves every failed item into the entries between the mutex calls. The fail queue is then
 * emptied, so the same items are not merged twice on a later run.
 */
package o

class MergeFailQueueLambda(private val owner: EventsMediator) : suspend (ObservableBoolean) -> Unit {
    override suspend fun invoke(ob: ObservableBoolean) {
        val mutex = EventsMediator.getMutex(owner)
        mutex.values(null)
        try {
            if (EventsMediator.getFailQueue(owner).isNotEmpty()) {
                EventsMediator.getEntries(owner).addAll(EventsMediator.getFailQueue(owner))
                EventsMediator.getFailQueue(owner).clear()
            }
        } finally {
            mutex.`$values`(null)
        }
    }
}
