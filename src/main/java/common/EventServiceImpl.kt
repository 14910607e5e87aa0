/*
 * Sends NewEvents through a new EventDispatcher, and AnalyticsEvents and screen names through a
 * new AppController. Login state, user properties and user id are kept in the database's
 * preferences. Logout and device updates are tracked as NewEvents to the in-house tracker only.
 * Logout then clears the logged-in flag, and saving a user session sets it.
 */
package common

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IEventDataProvider
import com.app.dream11.model.NewEvents
import fonts.EventDispatcher
import o.AnalyticsEvent

/**
 * The app's analytics event service, over the device, its database, the analytics data and the services it sends
 * through.
 */
class EventServiceImpl(
    private val device: DeviceInfo,
    private val eventDataProvider: IEventDataProvider,
    private val appService: AppService,
    private val platformService: PlatformService,
    private val eventServicesManager: EventServicesManager,
    private val database: DeviceInfo.Database
) : EventService {
    override fun trackEvent(event: NewEvents, gameConfig: GameConfig?, trackers: List<EventTracker>) {
        // The trackers list is turned into an array and spread into the dispatcher's varargs, in
        // the list's order.
        EventDispatcher().track(event, *trackers.toTypedArray())
    }

    override fun trackEvent(event: AnalyticsEvent, gameConfig: GameConfig?, trackers: List<EventTracker>) {
        AppController().trackAnalyticsEvent(event)
    }

    override fun trackCodegenEvent(event: NewEvents, gameConfig: GameConfig?, trackers: List<EventTracker>) {
        // Generated events take the same path as other NewEvents.
        trackEvent(event, gameConfig, trackers)
    }

    override fun setScreenName(screenName: String?) {
        AppController().setScreenName(screenName)
    }

    override fun getCurrentScreenName(): String = AppController().getScreenName()

    override fun getActiveScreenNameForCLEvents(): String = AppController().getScreenName()

    override fun trackLogout() {
        // The logout event is sent first; only then does isUserLoggedIn turn false.
        trackEvent(NewEvents("Logout"), null, listOf(EventTracker.IN_HOUSE))
        setIsUserLoggedIn(false)
    }

    /**
     * False until save or setIsUserLoggedIn(true) has written the key.
     */
    override fun isUserLoggedIn(): Boolean = database.preferences.getBoolean("is_user_logged_in", false)

    override fun setIsUserLoggedIn(loggedIn: Boolean) {
        database.preferences.putBoolean("is_user_logged_in", loggedIn)
    }

    override fun save(event: o.UserSessionEvent) {
        // The property map is serialized with org.json; a null map is stored as the JSON text {}.
        database.preferences.putString("user_properties", org.json.JSONObject(event.properties ?: emptyMap<String, Any>()).toString())
        setIsUserLoggedIn(true)
    }

    override fun saveAuth(response: com.app.dream11.model.AuthResponse) {
        database.preferences.putInt("user_id", response.userId)
    }

    override fun trackDevice(state: String) {
        trackEvent(NewEvents("DeviceUpdated").apply { addProperty("state", state) }, null, listOf(EventTracker.IN_HOUSE))
    }

    override fun clearAll() {
        database.preferences.clear()
    }
}
