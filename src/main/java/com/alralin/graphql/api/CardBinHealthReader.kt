/*
 * Wraps CardBinEligibilityQuery.Health.invoke as a Function1 singleton that passes the reader
 * through unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object CardBinHealthReader  : Function1<ResponseReader, CardBinEligibilityQuery.Health> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Health =
      CardBinEligibilityQuery.Health.invoke(reader)
}
