/*
 * Parses one Artwork object by forwarding the reader to Artwork.invoke;
 * MyMatchesCarouselQueryLiveBroadcastArtworkReader supplies it to readObject for each list
 * element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryLiveBroadcastArtworkItemReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.Artwork> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(reader)
}
