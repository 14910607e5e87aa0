package common

import com.app.dream11.model.NewEvents
import fonts.EventDispatcher

/** The app-update events of the home screen. */
object UpdateEvents {
    /** A click on an update prompt: the screen, its state, where the prompt sat and the update type. */
    fun sendClickEvent(dispatcher: EventDispatcher, screen: String, state: String, position: String?, updateType: String) {
        val event = NewEvents("AppUpdateClicked")
            .addProperty("screenName", screen)
            .addProperty("state", state)
            .addProperty("position", position ?: "")
            .addProperty("updateType", updateType)
        dispatcher.track(event)
    }
}
