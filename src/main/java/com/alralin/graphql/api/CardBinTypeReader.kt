/*
 * Wraps CardBinEligibilityQuery.Type.invoke as a Function1 singleton that passes the reader
 * through unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinTypeReader  : Function1<ResponseReader, CardBinEligibilityQuery.Type> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Type =
      CardBinEligibilityQuery.Type.invoke(reader)
}
