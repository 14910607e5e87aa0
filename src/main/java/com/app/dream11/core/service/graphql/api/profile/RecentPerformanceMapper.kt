package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * RecentPerformance parsing is fully delegated, and no defaults or null handling are added here.
 */
public class RecentPerformanceMapper : onLaunch<ProfileQuery.RecentPerformance?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.RecentPerformance? =
      ProfileQuery.RecentPerformance.invoke(responseReader)
}
