package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adds no logic of its own; Squad's constructor takes the reader directly.
 */
class ShmeUpcomingMatchesSquadMapper : ResponseFieldMapper<Squad> {
  public override fun map(responseReader: ResponseReader): Squad = Squad(responseReader)
}
