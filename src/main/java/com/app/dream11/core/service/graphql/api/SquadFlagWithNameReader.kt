package com.app.dream11.core.service.graphql.api

/**
 * Takes the list-item reader type, unlike SquadFlagWithNameItemReader, which takes the object
 * reader directly.
 */
internal object SquadFlagWithNameReader : (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) -> ContestShareQuery.FlagWithName {
  // Reads each list item as a nested object through SquadFlagWithNameItemReader.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ContestShareQuery.FlagWithName =
      reader.readObject(SquadFlagWithNameItemReader)
}
