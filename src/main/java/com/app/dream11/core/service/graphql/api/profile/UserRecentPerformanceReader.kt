package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

object UserRecentPerformanceReader : (`ComponentActivity$2$1`) -> ProfileQuery.RecentPerformance {
  /**
   * Builds RecentPerformance straight from the given reader, with no per-item step.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.RecentPerformance =
      ProfileQuery.RecentPerformance(reader)
}
