package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Uses the same User.invoke as DataUserReader, whose non-null type shows this never returns null.
 */
public class ProfileUserMapper : onLaunch<ProfileQuery.User?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.User? =
      ProfileQuery.User.invoke(responseReader)
}
