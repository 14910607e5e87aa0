/*
 * Function-typed singleton that yields the GRecentPerformance fragment from a reader, so fragment
 * parsing can be passed around as a value without allocating a new lambda.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance

internal object RecentMatchesFragmentsGRecentPerformanceReader : (ResponseReader) ->
    GRecentPerformance {
  override fun invoke(reader: ResponseReader): GRecentPerformance =
      GRecentPerformance.invoke(reader)
}
