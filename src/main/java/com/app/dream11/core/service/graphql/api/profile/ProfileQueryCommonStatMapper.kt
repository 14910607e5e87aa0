/*
 * Adapts ProfileQuery.CommonStat.invoke to Apollo's ResponseFieldMapper interface, so mapping a
 * response reader yields one CommonStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryCommonStatMapper : ResponseFieldMapper<ProfileQuery.CommonStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(responseReader)
}
