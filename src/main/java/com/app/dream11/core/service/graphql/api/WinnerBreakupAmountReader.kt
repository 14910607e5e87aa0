package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object WinnerBreakupAmountReader: Function1<ResponseReader, ShmeUpcomingMatchesQuery.Amount>
    {
  /**
   * Builds Amount from the reader it is given, with no readObject step.
   */
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(reader)
}
