package com.app.dream11.core.service.graphql.api.profile

// Reads one list item as an official tick object.
object ProfileUserOfficialTickReader : (com.apollographql.apollo.api.internal.ResponseReader.ListItemReader) -> ProfileQuery.OfficialTick {
  /**
   * The cast throws if the block returns null or anything other than an OfficialTick.
   */
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ProfileQuery.OfficialTick =
      reader.readObject {
        ProfileQuery.OfficialTick(it)
      } as ProfileQuery.OfficialTick
}
