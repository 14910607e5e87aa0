package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless adapter, so it can be passed wherever a function value is expected.
 */
object CardBinHealthReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.Health> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.Health =
      CardBinEligibilityQuery.Health.invoke(reader)
}
