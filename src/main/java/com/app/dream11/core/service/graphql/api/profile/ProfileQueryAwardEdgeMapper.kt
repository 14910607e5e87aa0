package com.app.dream11.core.service.graphql.api.profile

import runtime.ResponseMapper
import o.ResponseReader

/**
 * Adapts the AwardEdge companion parser to the generic ResponseMapper interface.
 */
class ProfileQueryAwardEdgeMapper : ResponseMapper<ProfileQuery.AwardEdge> {
  override fun map(responseReader: ResponseReader): ProfileQuery.AwardEdge =
      ProfileQuery.AwardEdge.invoke(responseReader)
}
