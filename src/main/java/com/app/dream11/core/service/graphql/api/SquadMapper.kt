package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to Squad.invoke, so it matches MatchSquadReader output.
 */
class SquadMapper : onLaunch<ContestShareQuery.Squad> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(responseReader)
}
