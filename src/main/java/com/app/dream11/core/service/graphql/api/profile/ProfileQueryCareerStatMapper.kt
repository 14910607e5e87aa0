/*
 * Adapts ProfileQuery.CareerStat.invoke to Apollo's ResponseFieldMapper interface, so mapping a
 * response reader yields one CareerStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryCareerStatMapper : ResponseFieldMapper<ProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(responseReader)
}
