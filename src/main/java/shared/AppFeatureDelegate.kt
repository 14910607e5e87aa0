package shared

import androidx.core.app.NotificationManagerCompat
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.NewEvents
import common.CrashReporter
import common.Instrumentation
import common.trackDefault
import fonts.FeatureFactory
import io.reactivex.subjects.PublishSubject
import java.io.Serializable

/**
 * The app feature as React's native module sees it: the user, the app's flags, its logs, its analytics and the
 * features' updates.
 */
class AppFeatureDelegate {
    val isLocalisationEnabled: Boolean
        get() = FeatureFactory.AppFeature.isLocalisationEnabled()

    val userId: String
        get() = FeatureFactory.AppFeature.getUserId()

    val isRNBottomTabsEnabled: Boolean
        get() = app.FeatureFlags.getBoolean("is_rn_bottom_tabs_side_drawer_enabled") == true

    val isDreamTeamEnabled: Boolean
        get() = app.FeatureFlags.getBoolean("is_dream_team_enabled") == true

    /** True when the app's notifications are turned off on the device. */
    val isNotificationUnsubscribed: Boolean
        get() = !NotificationManagerCompat.from(DreamApplication.getInstance()).areNotificationsEnabled()

    /** Whether the init settings have come; the unannounced flags are synced only then. */
    var initSettings: Boolean = false

    /** The updates posted, for the screens that follow them (common.FeatureUpdateBus). */
    val featureUpdates = PublishSubject.create<FeatureUpdate>()

    fun getAppVersionName(): String = ServiceFactory.getInstance().getDeviceInfo().getAppVersionName()

    /** Tells the features' followers what happened. */
    fun postFeatureUpdate(update: FeatureUpdate) {
        featureUpdates.onNext(update)
    }

    fun isOnBoarding(): Boolean = FeatureFactory.AppFeature.isOnboardingPending()

    /** No advertising SDK is in the build: the advertiser id is empty. */
    fun getAdvertisingInfo(): AdvertisingInfo = AdvertisingInfo("")

    /** Sends the log line to the crash log under the tag. */
    fun pushLogsDataHighway(tag: String, text: String) {
        CrashReporter.log("$tag: $text")
    }

    fun setCustomFirebaseKey(key: String, value: String) {
        CrashReporter.setKey(key, value)
    }

    fun trackEvent(event: AppReviewEvent) {
        Instrumentation.get().features.analytics.track(EventTracker.IN_HOUSE, event.toEvent())
    }

    /** Tracks the event on the in-house tracker. */
    fun trackEvent(event: NewEvents) {
        Instrumentation.get().features.analytics.track(EventTracker.IN_HOUSE, event)
    }

    /** Reloads the feature flags for this device, picking up the flags not announced before. */
    fun syncUnannouncedFlags() {
        app.FeatureFlags.loadFeatures(Instrumentation.get().features.uniqueDeviceId)
    }

    class AdvertisingInfo(private val advertiserId: String) {
        fun getAdvertiserId(): String = advertiserId
    }
}

/** Tracks the event with its properties on the in-house tracker. */
fun AppFeatureDelegate.sendEvent(name: String, properties: Map<String, Serializable>) {
    Instrumentation.get().features.trackDefault(name, properties)
}

/** Tracks a screen view of the page, in its category. */
fun AppFeatureDelegate.trackScreenView(page: String, category: String) {
    Instrumentation.get().features.analytics.track(
        EventTracker.IN_HOUSE, NewEvents("screen_view").addProperty("screen_name", page).addProperty("category", category)
    )
}
