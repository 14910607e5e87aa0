/*
 * Produces ShmeUpcomingMatchesQuery.ContestSummary from a response reader by handing the reader to
 * the type's invoke. The mapper reads nothing itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesContestSummaryMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary =
      ShmeUpcomingMatchesQuery.ContestSummary.invoke(responseReader)
}
