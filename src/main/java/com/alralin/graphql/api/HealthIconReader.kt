/*
 * Wraps CardBinEligibilityQuery.Icon.invoke as a Function1 singleton that passes the reader
 * through unchanged.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object HealthIconReader  : Function1<ResponseReader, CardBinEligibilityQuery.Icon> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Icon =
      CardBinEligibilityQuery.Icon.invoke(reader)
}
