package com.app.dream11.core.service.graphql.api

/**
 * Takes the list-item reader type, unlike MatchSquadReader, which takes the object reader.
 */
internal object MatchSquadsReader : (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) -> ContestShareQuery.Squad {
  // Reads each list item as a nested object through MatchSquadReader.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ContestShareQuery.Squad =
      reader.readObject(MatchSquadReader)
}
