package fonts

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents

/** Sends one event to one tracker through the app's EventDispatcher (written from ComponentLoadTracker's call). */
class EventSender {
    fun send(event: NewEvents, tracker: EventTracker) {
        EventDispatcher().track(event, tracker)
    }
}
