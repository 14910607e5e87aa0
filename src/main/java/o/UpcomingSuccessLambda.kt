/*
 * Passes only the response's data, not the Apollo Response itself, to PrefetchTracker under key
 * upcomingMatches, the same key the error handler uses.
 */
package o

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery

object UpcomingSuccessLambda : (com.apollographql.apollo.api.Response<ShmeUpcomingMatchesQuery.Data>) -> Unit {
  override fun invoke(instance: com.apollographql.apollo.api.Response<ShmeUpcomingMatchesQuery.Data>) {
    PrefetchTracker.trackResult("upcomingMatches", instance.data);
  }
}
