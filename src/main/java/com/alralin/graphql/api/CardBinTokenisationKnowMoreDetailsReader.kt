/*
 * Wraps CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke as a Function1 singleton,
 * passing the given reader straight through to build a TokenisationKnowMoreDetails.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinTokenisationKnowMoreDetailsReader  : Function1<ResponseReader,
    CardBinEligibilityQuery.TokenisationKnowMoreDetails> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationKnowMoreDetails =
      CardBinEligibilityQuery.TokenisationKnowMoreDetails.invoke(reader)
}
