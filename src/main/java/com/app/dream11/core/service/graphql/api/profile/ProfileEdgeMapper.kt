package com.app.dream11.core.service.graphql.api.profile

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * To change which Edge fields are read, change Edge.invoke rather than this class.
 */
public class ProfileEdgeMapper : onLaunch<ProfileQuery.Edge?> {
  override fun map(responseReader: `ComponentActivity$2$1`): ProfileQuery.Edge? =
      ProfileQuery.Edge.invoke(responseReader)
}
