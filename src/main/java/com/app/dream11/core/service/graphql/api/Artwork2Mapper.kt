package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Uses the same factory as AsGifArtworkReader, so both paths parse Artwork2 identically.
 */
public object Artwork2Mapper : ResponseMapper<OffersQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork2 = OffersQuery.Artwork2.invoke(responseReader)
}
