package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the CommonMatches companion parser to the generic ResponseMapper interface.
 */
class ProfileQueryCommonMatchesMapper : ResponseMapper<ProfileQuery.CommonMatches> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
