package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.NewEvents
import com.facebook.react.bridge.ReadableMap
import java.io.Serializable

/**
 * The app's instrumentation: its analytics and the device id, over the service factory's services.
 */
class Instrumentation private constructor() {

  val features = Features()

  class Features : EventLogger {
    val analytics = Analytics()

    val uniqueDeviceId: String
      get() = ServiceFactory.getInstance().getDeviceInfo().deviceId
  }

  /**
   * Events go to the app's event publisher, for the trackers named. The AppsFlyer id, the trackers' setup and
   * their clearing at sign-out are the app's analytics' (o.AnalyticsManager).
   */
  class Analytics {
    val appsFlyerUid: String?
      get() = services().appsFlyerId

    fun track(tracker: EventTracker, event: NewEvents) {
      ServiceFactory.getInstance().getCoreServices().getEventPublisher().publish(event, emptyMap(), tracker)
    }

    fun logScreenName(tracker: EventTracker, screenName: String) {
      track(tracker, NewEvents("screen_view").addProperty("screen_name", screenName))
    }

    fun setup() = services().initializeServices()

    fun logout() = services().clearServices()

    private fun services() = ServiceFactory.getInstance().eventServicesManager.get() as o.AnalyticsService
  }

  companion object {
    private val instance = Instrumentation()

    @JvmStatic
    fun get() = instance
  }
}

/** Tracks an event on the in-house tracker, with the given properties. */
fun EventLogger.trackDefault(name: String, properties: Map<String, Any?>) {
  val event = NewEvents(name)
  properties.forEach { (key, value) -> event.addProperty(key, value as? Serializable ?: value.toString()) }
  (this as Instrumentation.Features).analytics.track(EventTracker.IN_HOUSE, event)
}

fun convertToMap(map: ReadableMap): Map<String, Any?> = map.toHashMap()

/** Gives a value once, or the reason it can't. */
interface SourceProvider {
  fun fetch(success: (String) -> Unit, error: (Throwable) -> Unit)
}
