package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the CommonMatchesStats companion parser to the ResponseMapper interface.
 */
class ProfileQueryCommonMatchesStatsMapper : ResponseMapper<ProfileQuery.CommonMatchesStats> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
