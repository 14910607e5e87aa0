/*
 * Reader function that builds a ContestShareQuery.PrizeAmount by passing the ResponseReader to the
 * PrizeAmount companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestPrizeAmountReader : (ResponseReader) -> ContestShareQuery.PrizeAmount {
  override fun invoke(reader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(reader)
}
