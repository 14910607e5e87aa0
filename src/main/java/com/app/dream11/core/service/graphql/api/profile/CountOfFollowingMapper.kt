/*
 * Adapts the CountOfFollowing model's own parsing to Apollo's ResponseFieldMapper interface by
 * handing the whole response reader straight to its companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CountOfFollowingMapper : ResponseFieldMapper<ProfileQuery.CountOfFollowing?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowing? =
      ProfileQuery.CountOfFollowing.invoke(responseReader)
}
