package common

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import o.AnalyticsEvent

/**
 * The app's analytics event service.
 */
interface EventService {
    fun trackEvent(event: NewEvents, gameConfig: GameConfig?, trackers: List<EventTracker>)

    fun trackEvent(event: AnalyticsEvent, gameConfig: GameConfig?, trackers: List<EventTracker>)

    /** Events of the generated event classes, tracked like the others. */
    fun trackCodegenEvent(event: NewEvents, gameConfig: GameConfig?, trackers: List<EventTracker>)

    fun setScreenName(screenName: String?)

    fun getCurrentScreenName(): String

    fun getActiveScreenNameForCLEvents(): String

    fun trackLogout()

    fun isUserLoggedIn(): Boolean

    fun setIsUserLoggedIn(loggedIn: Boolean)

    /** Saves the signed-in user's session (its properties) for the trackers. */
    fun save(event: o.UserSessionEvent)

    fun saveAuth(response: com.app.dream11.model.AuthResponse)

    fun trackDevice(state: String)

    fun clearAll()
}
