/*
 * Builds in-house analytics events for component loads and hands them to EventDispatcher, which
 * sends them through an EventSender owned by each tracker. The public methods check the component
 * name and route into sendEvent, which chooses the event name and attaches the optional
 * properties. trackOnce keeps per-instance state so it fires at most once per tracker, and only
 * after a listener has been set and approves.
 */
package fonts

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents

class ComponentLoadTracker {

    /**
     * Unset until setShouldTrackEventListener is called; while it is null, trackOnce sends nothing
     * and stays enabled.
     */
    private var shouldTrackEventListener: ShouldTrackEventListener? = null
    /**
     * Cleared by trackOnce after its first real send; track and trackWithComponent never read it.
     */
    private var enabled = true
    private val eventSender = EventSender()

    fun setShouldTrackEventListener(shouldTrackEventListener: ShouldTrackEventListener) {
        this.shouldTrackEventListener = shouldTrackEventListener
    }

    // Sends the event at most once, and only while the listener allows tracking
    fun trackOnce(componentName: String?, loadInstanceId: String?, source: String?, eventName: String) {
        if (!enabled) return
        if (shouldTrackEventListener?.shouldTrack() == true) {
            if (!componentName.isNullOrEmpty()) {
                sendEvent(componentName, loadInstanceId, source, eventName)
                // Disabled only after an actual send, so a call blocked by the listener or an
                // empty name leaves a later call free to fire.
                enabled = false
            }
        }
    }

    fun track(componentName: String?, loadInstanceId: String?, source: String?) {
        if (!componentName.isNullOrEmpty()) {
            // The empty event name makes sendEvent fall back to "ComponentLoaded".
            sendEvent(componentName, loadInstanceId, source, "")
        }
    }

    fun trackWithComponent(componentName: String?, loadInstanceId: String?, source: String?, eventName: String?) {
        if (!componentName.isNullOrEmpty()) {
            sendEvent(componentName, loadInstanceId, source, eventName)
        }
    }

    private fun sendEvent(componentName: String, loadInstanceId: String?, source: String?, eventName: String?) {
        EventDispatcher.dispatch {
            // Example: track passes "", so the event is named "ComponentLoaded";
            // trackWithComponent with "ScreenShown" keeps that name.
            val events = if (eventName?.isEmpty() == true) {
                NewEvents("ComponentLoaded", EventCategory.`$UNKNOWN`)
            } else {
                NewEvents(eventName, EventCategory.`$UNKNOWN`)
            }
            if (componentName.isNotEmpty()) events.addProperty("componentName", componentName)
            // Read when the dispatched block runs, as epoch milliseconds in string form.
            events.addProperty("timeStamp", System.currentTimeMillis().toString())
            if (!loadInstanceId.isNullOrEmpty()) events.addProperty("loadInstanceId", loadInstanceId)
            // The source argument is reported under the key previousScreenName.
            if (!source.isNullOrEmpty()) events.addProperty("previousScreenName", source)
            eventSender.send(events, EventTracker.IN_HOUSE)
        }
    }

    interface ShouldTrackEventListener {
        fun shouldTrack(): Boolean
    }
}
