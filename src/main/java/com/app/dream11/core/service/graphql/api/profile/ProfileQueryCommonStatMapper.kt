package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the CommonStat companion parser to the generic ResponseMapper interface.
 */
class ProfileQueryCommonStatMapper : ResponseMapper<ProfileQuery.CommonStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(responseReader)
}
