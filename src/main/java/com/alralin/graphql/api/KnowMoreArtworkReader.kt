package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Forwards to Artwork1.invoke, unlike the enforced-consent reader, which uses Artwork2.
 */
object KnowMoreArtworkReader  : Function1<`ComponentActivity$2$1`, CardBinEligibilityQuery.Artwork1> {
  override fun invoke(reader: `ComponentActivity$2$1`): CardBinEligibilityQuery.Artwork1 =
      CardBinEligibilityQuery.Artwork1.invoke(reader)
}
