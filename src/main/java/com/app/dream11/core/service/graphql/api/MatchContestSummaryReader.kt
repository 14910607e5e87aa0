/*
 * Parses a contest summary object by giving the reader to
 * PromotionalMatchesQuery.ContestSummary.invoke and returning its result as is.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchContestSummaryReader : Function1<ResponseReader,
    PromotionalMatchesQuery.ContestSummary> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(reader)
}
