package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Shares RecentMatches.invoke with RecentMatchesMapper, so both build matches identically.
 */
internal object RecentPerformanceRecentMatchesReader : (`ComponentActivity$2$1`) -> ProfileQuery.RecentMatches {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.RecentMatches =
      ProfileQuery.RecentMatches.invoke(reader)
}
