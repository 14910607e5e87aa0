package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Holds no state, so one instance can be shared across every read.
 */
object CardBinTokenisationKnowMoreDetailsReader  : Function1<`ComponentActivity$2$1`,
    CardBinEligibilityQuery.TokenisationKnowMoreDetails> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.TokenisationKnowMoreDetails =
      CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
}
