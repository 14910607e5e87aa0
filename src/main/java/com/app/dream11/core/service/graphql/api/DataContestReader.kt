package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of Contest.invoke; parses identically to ContestMapper.map.
 */
internal object DataContestReader : (`ComponentActivity$2$1`) -> ContestShareQuery.Contest {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.Contest =
      ContestShareQuery.Contest.invoke(reader)
}
