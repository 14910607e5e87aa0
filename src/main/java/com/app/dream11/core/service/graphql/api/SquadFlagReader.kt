package com.app.dream11.core.service.graphql.api

/**
 * Takes the list-item reader type, unlike SquadFlagItemReader, which takes the object reader.
 */
internal object SquadFlagReader : (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) -> ContestShareQuery.Flag {
  // Reads each list item as a nested object through SquadFlagItemReader.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ContestShareQuery.Flag = reader.readObject(SquadFlagItemReader)
}
