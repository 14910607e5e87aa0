/*
 * Wraps CardBinEligibilityQuery.TokenisationMessages.invoke as a Function1 singleton, handing the
 * given reader straight through to build a TokenisationMessages.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinTokenisationMessagesReader  : Function1<ResponseReader, CardBinEligibilityQuery.TokenisationMessages> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.TokenisationMessages =
      CardBinEligibilityQuery.TokenisationMessages.invoke(reader)
}
