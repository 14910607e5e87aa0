package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Delegates to CardBinDetails.invoke; no read failure is caught here.
 */
object CardBinEligibilityDataCardBinDetailsReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.CardBinDetails>
    {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.CardBinDetails =
      CardBinEligibilityQuery.CardBinDetails.invoke(reader)
}
