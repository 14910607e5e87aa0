/*
 * Wraps CardBinEligibilityQuery.Artwork2.invoke as a Function1 singleton, passing the given reader
 * straight through to build an Artwork2.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object EnforcedConsentArtworkReader  : Function1<ResponseReader, CardBinEligibilityQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork2 =
      CardBinEligibilityQuery.Artwork2.invoke(reader)
}
