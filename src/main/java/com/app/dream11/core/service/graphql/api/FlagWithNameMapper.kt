package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to FlagWithName.invoke, matching SquadFlagWithNameItemReader output.
 */
class FlagWithNameMapper : onLaunch<ContestShareQuery.FlagWithName> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}
