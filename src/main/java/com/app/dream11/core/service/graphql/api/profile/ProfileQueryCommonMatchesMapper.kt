/*
 * Adapts ProfileQuery.CommonMatches.invoke to Apollo's ResponseFieldMapper interface, so mapping a
 * response reader yields one CommonMatches value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryCommonMatchesMapper : ResponseFieldMapper<ProfileQuery.CommonMatches> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
