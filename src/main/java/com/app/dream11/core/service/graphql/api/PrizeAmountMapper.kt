package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to PrizeAmount.invoke, so it matches ContestPrizeAmountReader output.
 */
class PrizeAmountMapper : onLaunch<ContestShareQuery.PrizeAmount> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
