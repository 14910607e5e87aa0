package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes ContestSummary's own factory as a ResponseFieldMapper; field reading lives there.
 */
class ShmeUpcomingMatchesContestSummaryMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary =
      ShmeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}
