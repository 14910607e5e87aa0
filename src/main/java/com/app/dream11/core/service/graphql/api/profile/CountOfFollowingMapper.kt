package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * CountOfFollowing.invoke returns non-null, so the nullable type comes only from onLaunch's
 * argument.
 */
public class CountOfFollowingMapper : onLaunch<ProfileQuery.CountOfFollowing?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.CountOfFollowing? =
      ProfileQuery.CountOfFollowing.invoke(responseReader)
}
