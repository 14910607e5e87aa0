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
        EventDispatcher().track(event, *trackers.toTypedArray())
    }

    override fun trackEvent(event: AnalyticsEvent, gameConfig: GameConfig?, trackers: List<EventTracker>) {
        AppController().trackAnalyticsEvent(event)
    }

    override fun trackCodegenEvent(event: NewEvents, gameConfig: GameConfig?, trackers: List<EventTracker>) {
        trackEvent(event, gameConfig, trackers)
    }

    override fun setScreenName(screenName: String?) {
        AppController().setScreenName(screenName)
    }

    override fun getCurrentScreenName(): String = AppController().getScreenName()

    override fun getActiveScreenNameForCLEvents(): String = AppController().getScreenName()
}
