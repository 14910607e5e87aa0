package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Wraps Type.invoke so it can be passed as a plain function value.
 */
object CardBinTypeReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.Type> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.Type =
      CardBinEligibilityQuery.Type.invoke(reader)
}
