package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of Flag.invoke; parses identically to FlagMapper.map.
 */
internal object SquadFlagItemReader : (`ComponentActivity$2$1`) -> ContestShareQuery.Flag {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(reader)
}
