package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of Match.invoke; parses identically to MatchMapper.map.
 */
internal object ContestMatchReader : (`ComponentActivity$2$1`) -> ContestShareQuery.Match {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(reader)
}
