package com.alralin.graphql.api

// Reads one artwork entry of a list as a nested object.
internal object ArtworkReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, GetSavedCardDetailQuery.Artwork?> {
  /**
   * Field parsing lives in ArtworkFieldReader; a null result is returned unchanged.
   */
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): GetSavedCardDetailQuery.Artwork? =
      reader.readObject<GetSavedCardDetailQuery.Artwork>(TypeArtworkReader)
}
