package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Adapter only: TokenisationMessages.invoke does all reading from the given reader.
 */
object CardBinTokenisationMessagesReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.TokenisationMessages> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.TokenisationMessages =
      CardBinEligibilityQuery.TokenisationMessages.invoke(reader)
}
