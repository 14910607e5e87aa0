package o

// What o.AppsFlyerTracker is built with and sends, written from its calls: it reads and updates the app feature
// (fonts.FeatureFactory.AppFeature), asks the login feature (shared.LoginFeature) and hands its events and deferred
// deep link to the deep-linking feature (o.DeepLinkHandler).

/** A deep link for the deep-linking feature to handle, and whether silently (the attribution's deferred link). */
class DeepLinkEvent(val link: String, val silent: Boolean)

/** The campaign parameters an app open was attributed to: the first commit's o.AppOpenAttribution event and its values. */
typealias CampaignParam = shared.VisitUtmCampaign
typealias ContentName = fonts.UtmContent
typealias MediumName = VisitUtmMedium
typealias SourceName = VisitUtmSource
typealias TermName = Term

fun TrackingEvent(campaignParam: CampaignParam, contentName: ContentName, mediumName: MediumName, sourceName: SourceName,
        termName: TermName) = AppOpenAttribution(null, null, null, null, campaignParam, contentName, mediumName, sourceName, termName)

/** A value that may be absent. */
class Optional<T>(private val value: T?) {
    fun isEmpty(): Boolean = value == null

    fun get(): T = value ?: throw NoSuchElementException("No value present")
}

/** Whether the app's user is signed in (the app state's isUserLoggedIn). */
class UserState {
    fun isLoggedIn(): Boolean = common.AppStateManagerProvider.getInstance().getAppStateManager().isUserLoggedIn()
}
