package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item of the winnerBreakup field as a WinnerBreakup object.
internal object DisplayContestWinnerBreakupReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.WinnerBreakup> {
  /**
   * Each list item is a nested object, read through DisplayContestWinnerBreakupItemReader, one per
   * entry.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.WinnerBreakup =
      reader.readObject(DisplayContestWinnerBreakupItemReader)
}
