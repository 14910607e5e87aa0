/*
 * Adapts ProfileQuery.AwardEdge.invoke to Apollo's ResponseFieldMapper interface, so mapping a
 * response reader yields one AwardEdge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryAwardEdgeMapper : ResponseFieldMapper<ProfileQuery.AwardEdge> {
  override fun map(responseReader: ResponseReader): ProfileQuery.AwardEdge =
      ProfileQuery.AwardEdge.invoke(responseReader)
}
