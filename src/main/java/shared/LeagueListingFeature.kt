package shared

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import common.DeviceInfo
import fonts.FeatureFactory
import io.reactivex.Observable
import o.AppFeatureHolder
import o.SessionState

/** The league-listing feature React's native module holds; the chat window asks it for a contest to share and a contest screen's params. */
class LeagueListingFeature {
    /** The screen the user is on, as the contest events name it. */
    val activeScreenNameForCLEvents: String?
        get() = AppFeatureHolder.getInstance().chatFeature.feature.activeScreenNameForCLEvents

    val isOnBoarding: Boolean
        get() = FeatureFactory.AppFeature.isOnboardingPending()

    /** The contest that a share card shows, from the backend (the query's site is the game's slug). */
    fun shareContestQuery(tourId: Int, matchId: Int, contestId: String, wlsSlug: String): Observable<ContestShareQuery.Data> =
        ServiceFactory.getInstance().serviceProvider.graphQl().fetchContestShare(wlsSlug, matchId, tourId, contestId).map { it.data!! }

    /** Whether the game of this slug has the dream team. */
    fun isDreamTeamEnabled(site: String): Boolean =
        ServiceFactory.getInstance().gameConfigService.get().getGameByWlsSlug(site)?.isDreamTeamEnabled() == true

    fun getAppVersionName(): String = ServiceFactory.getInstance().deviceInfo.getAppVersionName()

    fun getAccessToken(): String = ServiceFactory.getInstance().userSessionManager.getAccessToken()

    fun getRefreshToken(): String = SessionState.getRefreshToken()

    fun getDeviceInfo(): DeviceInfo = ServiceFactory.getInstance().deviceInfo

    /** After a join: the joined contests are React's contest screens', which fetch their own; nothing native holds them to refresh. */
    fun refreshJoinedContests() = Unit
}
