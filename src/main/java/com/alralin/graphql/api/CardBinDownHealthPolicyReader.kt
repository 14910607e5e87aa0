package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Stateless adapter that passes the reader straight to DownHealthPolicy's own invoke.
 */
object CardBinDownHealthPolicyReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.DownHealthPolicy> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.DownHealthPolicy =
      CardBinEligibilityQuery.DownHealthPolicy.invoke(reader)
}
