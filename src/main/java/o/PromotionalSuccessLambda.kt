package o

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery

/**
 * Uses the same key as loadPromotionalMatches passes to trackScreen.
 */
object PromotionalSuccessLambda : (QueryResponse<PromotionalMatchesQuery.Data>) -> Unit {
  override fun invoke(instance: QueryResponse<PromotionalMatchesQuery.Data>) {
    PrefetchTracker.trackResult("promotionalMatches", instance.data);
  }
}
