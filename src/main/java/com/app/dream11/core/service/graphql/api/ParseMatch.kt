package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * A stateless object, handed to ReadMatchObject for nested list reads.
 */
internal object ParseMatch : Function1<`ComponentActivity$2$1`, PromotionalMatchesQuery.Match> {
  override fun invoke(reader: `ComponentActivity$2$1`): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(reader)
}
