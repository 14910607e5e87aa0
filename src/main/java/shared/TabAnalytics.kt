package shared

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import fonts.EventDispatcher

/** Reports a pager's tab change to the in-house tracker (written from EventsViewPager's call; the event's name is not known). */
object TabAnalytics {
    const val EVENT_NAME = "TabChanged"

    @JvmStatic
    fun trackTabChange(screenName: String, tabName: String, eventType: String) {
        EventDispatcher().track(
            NewEvents(EVENT_NAME)
                .addProperty("screenName", screenName)
                .addProperty("TabSelected", tabName)
                .addProperty("eventType", eventType),
            EventTracker.IN_HOUSE
        )
    }
}
