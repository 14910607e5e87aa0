package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * A stateless singleton, so one instance is shared by every read.
 */
internal object ParseTourMatch : Function1<`ComponentActivity$2$1`, PromotionalMatchesQuery.TourMatch> {
  override fun invoke(reader: `ComponentActivity$2$1`): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(reader)
}
