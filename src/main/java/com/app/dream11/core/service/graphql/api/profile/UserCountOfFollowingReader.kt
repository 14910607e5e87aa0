package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * The non-null return type means CountOfFollowing.invoke never yields null here.
 */
internal object UserCountOfFollowingReader : (`ComponentActivity$2$1`) -> ProfileQuery.CountOfFollowing {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.CountOfFollowing =
      ProfileQuery.CountOfFollowing.invoke(reader)
}
