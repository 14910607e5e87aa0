/*
 * Passes only the response's data, not the Apollo Response itself, to PrefetchTracker under key
 * offers, shared with the error handler.
 */
package o

import com.app.dream11.core.service.graphql.api.OffersQuery

object OffersSuccessLambda : (com.apollographql.apollo.api.Response<OffersQuery.Data>) -> Unit {
  override fun invoke(instance: com.apollographql.apollo.api.Response<OffersQuery.Data>) {
    PrefetchTracker.trackResult("offers", instance.data);
  }
}
