/*
 * Wraps CardBinEligibilityQuery.DownHealthPolicy.invoke as a Function1 singleton, so the reader is
 * passed straight through to build a DownHealthPolicy.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinDownHealthPolicyReader  : Function1<ResponseReader, CardBinEligibilityQuery.DownHealthPolicy> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.DownHealthPolicy =
      CardBinEligibilityQuery.DownHealthPolicy.invoke(reader)
}
