/*
 * Wraps CardBinEligibilityQuery.Artwork1.invoke as a Function1 singleton, passing the given reader
 * straight through to build an Artwork1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object KnowMoreArtworkReader  : Function1<ResponseReader, CardBinEligibilityQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork1 =
      CardBinEligibilityQuery.Artwork1.invoke(reader)
}
