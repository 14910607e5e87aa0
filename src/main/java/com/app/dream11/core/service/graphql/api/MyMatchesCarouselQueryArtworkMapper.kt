package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Adapts Artwork parsing to the ResponseMapper interface; the parsing itself stays in
 * Artwork.invoke.
 */
class MyMatchesCarouselQueryArtworkMapper : ResponseMapper<MyMatchesCarouselQuery.Artwork> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Artwork =
      MyMatchesCarouselQuery.Artwork.invoke(responseReader)
}
