package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`

/**
 * Stateless singleton, so one instance can be passed wherever a User-reading function is needed.
 */
internal object ProfileDataUserReader : (`ComponentActivity$2$1`) -> ProfileQuery.User {
  override fun invoke(reader: `ComponentActivity$2$1`): ProfileQuery.User =
      ProfileQuery.User.invoke(reader)
}
