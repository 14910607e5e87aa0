/*
 * Function object that builds a CurrentPrizeAmount from a response object reader by calling its
 * companion invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestCurrentPrizeAmountReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.CurrentPrizeAmount =
      ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(reader)
}
