/*
 * Reads one element of a live broadcast's artwork list: readObject parses the element with
 * MyMatchesCarouselQueryLiveBroadcastArtworkItemReader, and the result is nullable, as
 * readObject's return type allows.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryLiveBroadcastArtworkReader :
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Artwork?> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      MyMatchesCarouselQuery.Artwork? =
      reader.readObject<MyMatchesCarouselQuery.Artwork>(MyMatchesCarouselQueryLiveBroadcastArtworkItemReader)
}
