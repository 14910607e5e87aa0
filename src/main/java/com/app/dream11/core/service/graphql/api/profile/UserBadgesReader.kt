package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Stateless function object that produces Badges and keeps no reader state between calls.
 */
internal object UserBadgesReader : (`ComponentActivity$2$1`) -> ProfileQuery.Badges {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.Badges =
      ProfileQuery.Badges.invoke(reader)
}
