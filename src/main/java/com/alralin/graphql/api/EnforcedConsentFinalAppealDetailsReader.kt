/*
 * Wraps CardBinEligibilityQuery.FinalAppealDetails.invoke as a Function1 singleton, handing the
 * given reader straight through to build a FinalAppealDetails.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object EnforcedConsentFinalAppealDetailsReader  :
    Function1<ResponseReader, CardBinEligibilityQuery.FinalAppealDetails> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.FinalAppealDetails =
      CardBinEligibilityQuery.FinalAppealDetails.invoke(reader)
}
