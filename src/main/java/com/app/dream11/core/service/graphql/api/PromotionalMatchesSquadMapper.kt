package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Holds no state, so one instance can be reused across responses.
 */
class PromotionalMatchesSquadMapper : onLaunch<PromotionalMatchesQuery.Squad> {
  override fun map(responseReader: `ComponentActivity$2$1`): PromotionalMatchesQuery.Squad =
      PromotionalMatchesQuery.Squad.invoke(responseReader)
}
