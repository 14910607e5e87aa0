package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of Tour.invoke; parses identically to TourMapper.map.
 */
internal object ContestTourReader : (`ComponentActivity$2$1`) -> ContestShareQuery.Tour {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(reader)
}
