package o

/**
 * Handed to SessionTracker as its batch sender, so batches it produces go through
 * getVelocity.sendBatch.
 */
internal object TrackerSetup : (Collection<String>) -> Unit {
    override fun invoke(events: Collection<String>) = getVelocity.sendBatch(events)
}
