package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of FlagWithName.invoke; parses identically to FlagWithNameMapper.map.
 */
internal object SquadFlagWithNameItemReader : (`ComponentActivity$2$1`) -> ContestShareQuery.FlagWithName {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(reader)
}
