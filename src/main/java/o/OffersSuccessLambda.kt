package o

import com.app.dream11.core.service.graphql.api.OffersQuery

/**
 * Uses the same key as loadOffers passes to trackScreen.
 */
object OffersSuccessLambda : (QueryResponse<OffersQuery.Data>) -> Unit {
  override fun invoke(instance: QueryResponse<OffersQuery.Data>) {
    PrefetchTracker.trackResult("offers", instance.data);
  }
}
