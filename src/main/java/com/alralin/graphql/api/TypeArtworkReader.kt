/*
 * Maps a ResponseReader to GetSavedCardDetailQuery.Artwork via Artwork's invoke, which is separate
 * from the Artwork1 and Artwork2 readers.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TypeArtworkReader : Function1<ResponseReader, GetSavedCardDetailQuery.Artwork> {
  override operator fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork =
      GetSavedCardDetailQuery.Artwork.invoke(reader)
}
