package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Holds no state, and parsing is left entirely to Tour.invoke.
 */
class PromotionalMatchesTourMapper : onLaunch<PromotionalMatchesQuery.Tour> {
  override fun map(responseReader: `ComponentActivity$2$1`): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(responseReader)
}
