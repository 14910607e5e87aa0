package o

/**
 * Handed to SessionTracker as its batch sender, so batches it produces go through
 * EventsClient.sendBatch.
 */
internal object TrackerSetup : (Collection<String>) -> Unit {
    override fun invoke(events: Collection<String>) = EventsClient.sendBatch(events)
}
