/*
 * Adapts ProfileQuery.CountOfFollowers.invoke to Apollo's ResponseFieldMapper interface, so
 * mapping a response reader yields one CountOfFollowers value.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryCountOfFollowersMapper : ResponseFieldMapper<ProfileQuery.CountOfFollowers> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(responseReader)
}
