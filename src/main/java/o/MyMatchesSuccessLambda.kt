package o

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery

/**
 * Uses the same key as loadMyMatches passes to trackScreen.
 */
object MyMatchesSuccessLambda : (QueryResponse<MyMatchesCarouselQuery.Data>) -> Unit {
  override fun invoke(instance: QueryResponse<MyMatchesCarouselQuery.Data>) {
    PrefetchTracker.trackResult("myMatches", instance.data);
  }
}
