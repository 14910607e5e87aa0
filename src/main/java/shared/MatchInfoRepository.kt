package shared

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import core.GraphQlRepository
import io.reactivex.Observable

/** A tour's match info for links that open a tour's next match, on the app's GraphQL repository. */
class MatchInfoRepository(private val repository: GraphQlRepository) {

    /** Whether tour links open the tour's next match (feature flag). */
    fun isGenericUrlRedirectionEnabled(): Boolean =
        app.FeatureFlags.getBoolean("is_generic_url_redirection_enabled") == true

    /** The tour's match info, for the active game. */
    fun fetchMatchInfo(tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data> =
        repository.fetchMatchInfoFromTourId(
            ServiceFactory.getInstance().gameConfigService.get().getActiveGameConfig().getWLSSlug(), tourId
        )
}
