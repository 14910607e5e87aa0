package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Same shape as the CommonMatches reader, but builds CommonMatchesStats instead.
 */
internal object RecentCommonMatchesCommonMatchesStatsReader : (`ComponentActivity$2$1`) -> ProfileQuery.CommonMatchesStats {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(reader)
}
