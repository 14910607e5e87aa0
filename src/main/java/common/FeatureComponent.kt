package common

import app.FeatureFlags
import com.app.dream11.core.factory.ServiceFactory
import fonts.FeatureFactory
import o.AppStateManager
import o.AppFeatureHolder
import shared.LeagueListingFeature

/** The features that the contest screens' navigation reads: the app's (the chat feature's), the league listing's and live video's. */
class FeatureComponent private constructor() {
    private val watchLiveFeature = WatchLiveFeature()

    fun getAppFeature(): AppStateManager = AppFeatureHolder.getInstance().chatFeature.feature

    fun getLeagueListingFeature(): LeagueListingFeature = ServiceFactory.getInstance().leagueListingFeature

    fun getWatchLiveFeature(): WatchLiveFeature = watchLiveFeature

    companion object {
        private val instance = FeatureComponent()

        @JvmStatic
        fun getInstance(): FeatureComponent = instance
    }
}

/** Live video and its ads in the contest screens: switches of the app's feature flags. No live video plays in this build. */
class WatchLiveFeature {
    fun isWatchLiveEnabled(): Boolean = flag("is_watch_live_enabled")

    fun isLivePlaying(): Boolean = false

    fun isFreeContestSsaiEnabled(): Boolean = flag("is_free_contest_ssai_enabled")

    fun isFreeContestAdUiEnabled(): Boolean = flag("is_free_contest_ad_ui_enabled")

    fun isPaidContestSsaiEnabled(): Boolean = flag("is_paid_contest_ssai_enabled")

    fun isPaidContestAdUiEnabled(): Boolean = flag("is_paid_contest_ad_ui_enabled")

    fun isCsaiEnabled(): Boolean = flag("is_csai_enabled")

    /** The ad SDK of live video's inserted ads (a `DAISDKType` name), none unless the flags name one. */
    fun getDaiSdkType(): String = FeatureFlags.getString("dai_sdk_type") ?: "NO_SDK"

    /** The active game's id. */
    fun getGameId(): String = FeatureFactory.AppFeature.getActiveGameConfig().getGameId() ?: ""

    private fun flag(key: String): Boolean = FeatureFlags.getBoolean(key) == true
}
