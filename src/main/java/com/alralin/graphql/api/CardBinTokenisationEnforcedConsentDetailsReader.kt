/*
 * Wraps CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke as a Function1
 * singleton, so a caller holding only a ResponseReader can build that object by passing the reader
 * straight through.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinTokenisationEnforcedConsentDetailsReader  :
    Function1<ResponseReader, CardBinEligibilityQuery.TokenisationEnforcedConsentDetails> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationEnforcedConsentDetails =
      CardBinEligibilityQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
