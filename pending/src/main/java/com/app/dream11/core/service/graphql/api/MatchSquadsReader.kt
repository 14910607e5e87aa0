package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Takes the list-item reader type, unlike MatchSquadReader, which takes the object reader.
 */
internal object MatchSquadsReader : (`ComponentActivity$2$1`.Instrument) -> ContestShareQuery.Squad {
  // Reads each list item as a nested object through MatchSquadReader.
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): ContestShareQuery.Squad =
      reader.Instrument(MatchSquadReader)
}
