/*
 * Adapts ProfileQuery.CommonMatchesStats.invoke to Apollo's ResponseFieldMapper interface, so
 * mapping a response reader yields one CommonMatchesStats value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryCommonMatchesStatsMapper : ResponseFieldMapper<ProfileQuery.CommonMatchesStats> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
