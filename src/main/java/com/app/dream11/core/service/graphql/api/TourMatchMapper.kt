package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Parses the same way as ParseTourMatch, since both call TourMatch.invoke.
 */
class TourMatchMapper : onLaunch<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: `ComponentActivity$2$1`): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(responseReader)
}
