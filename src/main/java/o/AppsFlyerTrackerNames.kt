package o

// What o.AppsFlyerTracker is built with and sends, written from its calls: it reads and updates the app feature
// (fonts.FeatureFactory.AppFeature), asks the login feature (shared.LoginFeature) and hands its events and deferred
// deep link to the deep-linking feature (o.DeepLinkHandler).

/** A deep link for the deep-linking feature to handle, and whether silently (the attribution's deferred link). */
class DeepLinkEvent(val link: String, val silent: Boolean)

/** The campaign parameters an app open was attributed to, as one event. */
class CampaignParam(val value: String)
class ContentName(val value: String)
class MediumName(val value: String)
class SourceName(val value: String)
class TermName(val value: String)

class TrackingEvent(
    val campaignParam: CampaignParam,
    val contentName: ContentName,
    val mediumName: MediumName,
    val sourceName: SourceName,
    val termName: TermName
) : AnalyticsEvent {
    /** The app-open attribution event, under the names the first commit's o.AppOpenAttribution sends. */
    override fun toMap(): Map<String, Any> = mapOf("eventName" to "AppOpenAttribution",
        "visit_utm_campaign" to campaignParam.value, "visit_utm_content" to contentName.value,
        "visit_utm_medium" to mediumName.value, "visit_utm_source" to sourceName.value, "visit_utm_term" to termName.value)
}

/** A value that may be absent. */
class Optional<T>(private val value: T?) {
    fun isEmpty(): Boolean = value == null

    fun get(): T = value ?: throw NoSuchElementException("No value present")
}

/** Whether the app's user is signed in (the app state's isUserLoggedIn). */
class UserState {
    fun isLoggedIn(): Boolean = common.AppStateManagerProvider.getInstance().getAppStateManager().isUserLoggedIn()
}
