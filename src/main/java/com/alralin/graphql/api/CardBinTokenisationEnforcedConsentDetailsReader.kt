package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Singleton function object; all field parsing stays in TokenisationEnforcedConsentDetails.invoke,
 * none happens here.
 */
object CardBinTokenisationEnforcedConsentDetailsReader  :
    Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.TokenisationEnforcedConsentDetails> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.TokenisationEnforcedConsentDetails =
      CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
