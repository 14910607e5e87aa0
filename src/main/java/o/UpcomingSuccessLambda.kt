package o

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery

/**
 * Uses the same key as loadUpcomingMatches passes to trackScreen.
 */
object UpcomingSuccessLambda : (QueryResponse<ShmeUpcomingMatchesQuery.Data>) -> Unit {
  override fun invoke(instance: QueryResponse<ShmeUpcomingMatchesQuery.Data>) {
    PrefetchTracker.trackResult("upcomingMatches", instance.data);
  }
}
