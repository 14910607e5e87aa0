package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Stateless object typed as a function that produces CommonMatches from the given reader.
 */
internal object RecentCommonMatchesCommonMatchesReader : (`ComponentActivity$2$1`) -> ProfileQuery.CommonMatches {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(reader)
}
