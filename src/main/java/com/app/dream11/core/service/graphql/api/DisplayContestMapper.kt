package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes DisplayContest's own factory as a ResponseFieldMapper; no parsing happens here.
 */
class DisplayContestMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.DisplayContest> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest =
      ShmeUpcomingMatchesQuery.DisplayContest.invoke(responseReader)
}
