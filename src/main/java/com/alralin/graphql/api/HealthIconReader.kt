package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Delegates to Icon.invoke and adds no checks or defaults of its own.
 */
object HealthIconReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.Icon> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.Icon =
      CardBinEligibilityQuery.Icon.invoke(reader)
}
