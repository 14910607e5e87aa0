package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeContestSummaryReader : Function1<`ComponentActivity$2$1`, ContestSummary> {
  /**
   * Builds one ContestSummary from the reader; all field handling stays inside
   * ContestSummary.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): ContestSummary = ContestSummary.invoke(reader)
}
