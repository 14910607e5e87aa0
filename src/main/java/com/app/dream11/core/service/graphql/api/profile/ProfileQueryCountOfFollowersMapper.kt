package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the CountOfFollowers companion parser to the generic ResponseMapper interface.
 */
class ProfileQueryCountOfFollowersMapper : ResponseMapper<ProfileQuery.CountOfFollowers> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(responseReader)
}
