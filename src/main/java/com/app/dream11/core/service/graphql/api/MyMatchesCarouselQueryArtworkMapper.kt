/*
 * Lets the Apollo runtime parse an Artwork through the ResponseFieldMapper interface by handing
 * the reader straight to MyMatchesCarouselQuery.Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryArtworkMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Artwork> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
