package fonts

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import o.AnalyticsService

/** The screens the fragments show, tracked as screen views through the app's analytics (its own events). */
object AnalyticsTracker {
    @JvmStatic
    fun trackScreen(screenName: String, params: Map<String, Any>?) {
        (ServiceFactory.getInstance().eventServicesManager.get() as AnalyticsService).trackScreen(EventTracker.IN_HOUSE, screenName)
    }
}
