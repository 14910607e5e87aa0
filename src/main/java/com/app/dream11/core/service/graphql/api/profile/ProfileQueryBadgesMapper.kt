/*
 * Adapts ProfileQuery.Badges.invoke to Apollo's ResponseFieldMapper interface, so mapping a
 * response reader yields one Badges.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryBadgesMapper : ResponseFieldMapper<ProfileQuery.Badges> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Badges =
      ProfileQuery.Badges.invoke(responseReader)
}
