/*
 * Function object that builds one WinnerBreakup from a response object reader; the winnerBreakup
 * list reader applies it to every item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestWinnerBreakupItemReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.WinnerBreakup> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.WinnerBreakup =
      ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(reader)
}
