package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Parsing of the followers count is delegated to CountOfFollowers.invoke, unchanged.
 */
internal object UserCountOfFollowersReader : (`ComponentActivity$2$1`) -> ProfileQuery.CountOfFollowers {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(reader)
}
