package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Forwards to FinalAppealDetails.invoke; as an object it is reused without allocating per call.
 */
object EnforcedConsentFinalAppealDetailsReader  :
    Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.FinalAppealDetails> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.FinalAppealDetails =
      CardBinEligibilityQuery.FinalAppealDetails.invoke(reader)
}
