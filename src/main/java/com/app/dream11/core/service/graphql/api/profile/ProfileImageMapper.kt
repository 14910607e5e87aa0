package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Image fields are parsed by Image.invoke, and nothing is transformed here.
 */
public class ProfileImageMapper : onLaunch<ProfileQuery.Image?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.Image? =
      ProfileQuery.Image.invoke(responseReader)
}
