package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Parsing is left entirely to Site.invoke, and this class holds no state.
 */
class PromotionalMatchesSiteMapper : onLaunch<PromotionalMatchesQuery.Site> {
  override fun map(responseReader: `ComponentActivity$2$1`): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site.invoke(responseReader)
}
