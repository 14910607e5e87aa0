package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to Match.invoke, so it matches ContestMatchReader output.
 */
class MatchMapper : onLaunch<ContestShareQuery.Match> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(responseReader)
}
