/*
 * Builds a ContestSummary2 from a reader positioned on a contest summary object, leaving all field
 * parsing to ContestSummary2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary2

internal object Match1ContestSummaryReader : (ResponseReader) -> ContestSummary2 {
  public override fun invoke(reader: ResponseReader): ContestSummary2 =
      ContestSummary2.invoke(reader)
}
