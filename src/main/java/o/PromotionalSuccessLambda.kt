/*
 * Passes only the response's data, not the Apollo Response itself, to PrefetchTracker under key
 * promotionalMatches, the same key the error handler uses.
 */
package o

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery

object PromotionalSuccessLambda : (com.apollographql.apollo.api.Response<PromotionalMatchesQuery.Data>) -> Unit {
  override fun invoke(instance: com.apollographql.apollo.api.Response<PromotionalMatchesQuery.Data>) {
    PrefetchTracker.trackResult("promotionalMatches", instance.data);
  }
}
