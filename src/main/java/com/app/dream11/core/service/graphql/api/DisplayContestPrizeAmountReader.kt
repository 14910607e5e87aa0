/*
 * Function object that builds a PrizeAmount from a response object reader by calling the
 * PrizeAmount companion invoke operator.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestPrizeAmountReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.PrizeAmount> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.PrizeAmount =
      ShmeUpcomingMatchesQuery.PrizeAmount.invoke(reader)
}
