package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the CareerStat companion parser to the generic ResponseMapper interface.
 */
class ProfileQueryCareerStatMapper : ResponseMapper<ProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(responseReader)
}
