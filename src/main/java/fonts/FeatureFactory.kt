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

        /** The flow state onboarding leads to (o.LayoutIncludeDetector sets it). */
        fun setFlowState(flowState: com.app.dream11.model.FlowState?) {
            this.flowState = flowState
        }
    }

    /** The app-wide state: onboarding, the active game, the user and the app's own identity. */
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
        fun getSiteId(): String = getActiveGameConfig().getWlsId() ?: ""

        @Suppress("DEPRECATION")
        fun getAppVersionCode(): Int {
            val app = DreamApplication.getInstance()
            return app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        }

        /** The app state's SHA-1 key (package, signing certificate and version). */
        fun getAppSHA1(): String = common.AppStateManagerProvider.getInstance().getAppStateManager().getAppSHA1()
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
