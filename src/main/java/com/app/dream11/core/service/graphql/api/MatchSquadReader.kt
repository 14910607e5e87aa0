package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of Squad.invoke; parses identically to SquadMapper.map.
 */
internal object MatchSquadReader : (`ComponentActivity$2$1`) -> ContestShareQuery.Squad {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(reader)
}
