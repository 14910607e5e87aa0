package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Artwork2 parsing lives in Artwork2.invoke; this object only forwards the reader.
 */
object EnforcedConsentArtworkReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.Artwork2> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.Artwork2 =
      CardBinEligibilityQuery.Artwork2.invoke(reader)
}
