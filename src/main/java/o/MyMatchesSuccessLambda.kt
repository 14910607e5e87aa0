/*
 * Passes only the response's data, not the Apollo Response itself, to PrefetchTracker under key
 * myMatches, shared with the error handler.
 */
package o

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery

object MyMatchesSuccessLambda : (com.apollographql.apollo.api.Response<MyMatchesCarouselQuery.Data>) -> Unit {
  override fun invoke(instance: com.apollographql.apollo.api.Response<MyMatchesCarouselQuery.Data>) {
    PrefetchTracker.trackResult("myMatches", instance.data);
  }
}
