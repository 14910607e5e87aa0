package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * ProfilePic parsing stays in ProfilePic.invoke, so keep this adapter free of logic.
 */
public class ProfileProfilePicMapper : onLaunch<ProfileQuery.ProfilePic?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.ProfilePic? =
      ProfileQuery.ProfilePic.invoke(responseReader)
}
