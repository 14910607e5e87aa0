package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to Flag.invoke, so it matches SquadFlagItemReader output.
 */
class FlagMapper : onLaunch<ContestShareQuery.Flag> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(responseReader)
}
