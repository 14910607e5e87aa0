package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the Badges companion parser to the generic ResponseMapper interface.
 */
class ProfileQueryBadgesMapper : ResponseMapper<ProfileQuery.Badges> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Badges =
      ProfileQuery.Badges.invoke(responseReader)
}
