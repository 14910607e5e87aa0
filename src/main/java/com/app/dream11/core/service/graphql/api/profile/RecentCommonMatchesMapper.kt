package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Returns the RecentCommonMatches.invoke output as is, with no extra checks.
 */
public class RecentCommonMatchesMapper : onLaunch<ProfileQuery.RecentCommonMatches?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.RecentCommonMatches? =
      ProfileQuery.RecentCommonMatches.invoke(responseReader)
}
