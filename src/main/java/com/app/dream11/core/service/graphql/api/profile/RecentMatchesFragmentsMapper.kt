package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Reads the fragment part of RecentMatches through Fragments.invoke, unchanged.
 */
public class RecentMatchesFragmentsMapper : onLaunch<ProfileQuery.RecentMatches.Fragments?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.RecentMatches.Fragments? =
      ProfileQuery.RecentMatches.Fragments.invoke(responseReader)
}
