/*
 * Wraps CardBinEligibilityQuery.CardBinDetails.invoke as a Function1 singleton, handing the given
 * reader straight through to build a CardBinDetails.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinEligibilityDataCardBinDetailsReader  : Function1<ResponseReader, CardBinEligibilityQuery.CardBinDetails>
    {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.CardBinDetails =
      CardBinEligibilityQuery.CardBinDetails.invoke(reader)
}
