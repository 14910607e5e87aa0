package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

object UserRecentCommonMatchesReader : (`ComponentActivity$2$1`) -> ProfileQuery.RecentCommonMatches {
  /**
   * Builds RecentCommonMatches straight from the given reader, with no per-item step.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.RecentCommonMatches =
      ProfileQuery.RecentCommonMatches(reader)
}
