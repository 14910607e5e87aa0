package fonts

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.model.GameConfig
import java.util.UUID

/**
 * The app's feature settings: the id of this app session, how long to wait between token
 * requests, and the features the screens ask about (each read from the feature flags, off unless set).
 */
class FeatureFactory private constructor() {
    private val config = Config()

    fun getConfig(): Config = config

    fun getOnboardingFeature(): OnboardingFeature = OnboardingFeature

    fun getAppFeature(): AppFeature = AppFeature

    fun getSpinFeature(): SpinFeature = SpinFeature

    fun getMatchCentreFeature(): MatchCentreFeature = MatchCentreFeature

    fun getWinnersFeature(): WinnersFeature = WinnersFeature

    fun getChatFeature(): ChatFeature = ChatFeature

    object OnboardingFeature {
        @Volatile
        private var flowState: com.app.dream11.model.FlowState? = null

        fun isNewOnboarding(): Boolean = flag("is_new_onboarding_enabled")

        /** The flow state onboarding leads to (o.FlowStateManager sets it). */
        fun setFlowState(flowState: com.app.dream11.model.FlowState?) {
            this.flowState = flowState
        }
    }

    /** The app-wide state: onboarding, the active game, the user, the app's own identity and its attribution data. */
    object AppFeature {
        private const val ONBOARDING_SHOWN = "is_onboarding_shown"

        /** Onboarding is pending while it is enabled and has not been shown on this install. */
        fun isOnboardingPending(): Boolean = flag("is_onboarding_enabled") &&
            !DreamApplication.getInstance().getKeyValueStorage().getBoolean(ONBOARDING_SHOWN, false)

        fun setOnboardingShown(shown: Boolean) {
            DreamApplication.getInstance().getKeyValueStorage().putBoolean(ONBOARDING_SHOWN, shown)
        }

        fun isRewardPositionCenter(): Boolean = flag("is_reward_position_center")

        /** The app state's flag, which also has the disabled languages switched off. */
        fun isLocalisationEnabled(): Boolean = common.AppStateManagerProvider.getInstance().getAppStateManager().isLocalisationEnabled()

        fun isVerifyDocumentEnabled(): Boolean = flag("is_verify_document_enabled")

        fun getActiveGameConfig(): GameConfig =
            ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig()

        fun getUserId(): String = o.SessionState.getUserId()

        /** The site is the active game's id. */
        val siteId: String
            get() = getActiveGameConfig().getWlsId() ?: ""

        @Suppress("DEPRECATION")
        fun getAppVersionCode(): Int {
            val app = DreamApplication.getInstance()
            return app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        }

        /** The app state's SHA-1 key (package, signing certificate and version). */
        fun getAppSHA1(): String = common.AppStateManagerProvider.getInstance().getAppStateManager().getAppSHA1()

        // What the attribution tracker (o.AppsFlyerTracker) reads and updates.
        private const val INSTALLED = "is_installed"

        @Volatile
        private var appsFlyerData: o.AppsFlyerData? = null

        /** The attribution data the tracker last set (model.DataHolderFactory's); null until the app's start makes it. */
        fun getAppsFlyerData(): o.AppsFlyerData? = appsFlyerData

        fun setAppsFlyerData(data: o.AppsFlyerData) {
            appsFlyerData = data
        }

        /** The app's analytics: each tracker's id, channel, published data and start time. */
        fun tabSource(): o.AnalyticsService = ServiceFactory.getInstance().eventServicesManager.get() as o.AnalyticsService

        fun isOnboardingDone(): Boolean = !isOnboardingPending()

        /** Whether the install's attribution was tracked. */
        fun isInstalled(): Boolean = DreamApplication.getInstance().getKeyValueStorage().getBoolean(INSTALLED, false)

        fun markInstalled(installed: Boolean) {
            DreamApplication.getInstance().getKeyValueStorage().putBoolean(INSTALLED, installed)
        }

        /** The campaign parameters the app keeps for this run. */
        fun deepLinkStore(): o.UtmHelper.UtmStore = o.UtmHelper().getUtmStore()

        /** The referrer reference the app keeps (utm_ref), which a campaign link carries. */
        fun getUtmSiteId(): String = preferences().getString("utm_ref", "") ?: ""

        /** The site a link's game gives becomes the site the requests send (common.SiteUtils'). */
        fun setSiteIdFromLink(siteId: String) = preferences().putString(shared.StorageKeys.SITE_ID, siteId)

        /** A link's game that the games' list lacks waits as the pending game. */
        fun setGameId(gameId: String) = preferences().setPendingGameId(gameId)

        private fun preferences() = ServiceFactory.getInstance().getDeviceInfo().getStorage().getPreferences()
    }

    object SpinFeature {
        /** The invite code the user came in with ("ref_invite_code" of the settings, as a link stores it), empty without one. */
        fun getReferralCode(): String =
            DreamApplication.getInstance().getKeyValueStorage().getString("ref_invite_code", "") ?: ""
    }

    object MatchCentreFeature {
        /** The match centre's feature and experiment flags for the React screens, as JSON. */
        fun getReactFlags(): String = app.FeatureFlags.getString("match_centre_react_flags") ?: "{}"
    }

    object WinnersFeature {
        fun isEnabled(): Boolean = flag("is_winners_tab_enabled")
    }

    object ChatFeature {
        fun isEnabled(): Boolean = flag("is_chats_enabled")
    }

    class Config {
        private val sessionId = UUID.randomUUID().toString()

        fun getSessionId(): String = sessionId

        /** The server config's wait between token requests (o.AppStateManager), none while unset. */
        fun getTokenReqCoolOffPeriodInMillis(): Long =
            common.AppStateManagerProvider.getInstance().getAppStateManager().getTokenReqCoolOffPeriodInMillis() ?: 0L
    }

    companion object {
        private val instance = FeatureFactory()

        @JvmStatic
        fun getInstance(): FeatureFactory = instance

        private fun flag(key: String): Boolean = app.FeatureFlags.getBoolean(key) == true
    }
}
