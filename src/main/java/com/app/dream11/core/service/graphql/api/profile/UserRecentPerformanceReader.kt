/*
 * Singleton function creating RecentPerformance from a reader; it keeps no state, so repeated
 * calls are independent.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserRecentPerformanceReader : (ResponseReader) -> ProfileQuery.RecentPerformance {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentPerformance =
      ProfileQuery.RecentPerformance(reader)
}
