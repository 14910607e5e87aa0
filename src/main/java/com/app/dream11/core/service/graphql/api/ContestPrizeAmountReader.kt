package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of PrizeAmount.invoke; parses identically to PrizeAmountMapper.map.
 */
internal object ContestPrizeAmountReader : (`ComponentActivity$2$1`) -> ContestShareQuery.PrizeAmount {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(reader)
}
