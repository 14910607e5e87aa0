package fonts

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

/**
 * Sends an event with the app's event context to the events framework, for the trackers given
 * (none given: the in-house tracker).
 */
class EventDispatcher {
    fun track(event: NewEvents, vararg trackers: EventTracker) {
        val services = ServiceFactory.getInstance().getCoreServices()
        val targets = if (trackers.isEmpty()) listOf(EventTracker.IN_HOUSE) else trackers.toList()
        services.getEventPublisher().publish(event, services.getEventContextProvider().getContext(), targets)
    }

    companion object {
        private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

        /** Runs the block on the events' own background thread, one block after another (ComponentLoadTracker's sends). */
        @JvmStatic
        fun dispatch(block: () -> Unit) {
            executor.execute(block)
        }
    }
}
