package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * RecentMatches.invoke is non-null, as RecentPerformanceRecentMatchesReader's return type shows.
 */
public class RecentMatchesMapper : onLaunch<ProfileQuery.RecentMatches?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.RecentMatches? =
      ProfileQuery.RecentMatches.invoke(responseReader)
}
