package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary1
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1ContestSummaryReader : Function1<`ComponentActivity$2$1`, ContestSummary1> {
  /**
   * Builds one ContestSummary1 from the reader; all field handling stays inside
   * ContestSummary1.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): ContestSummary1 = ContestSummary1.invoke(reader)
}
