package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless singleton; Artwork parsing lives entirely in OffersQuery.Artwork.invoke.
 */
public object ArtworkMapper : ResponseMapper<OffersQuery.Artwork> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork = OffersQuery.Artwork.invoke(responseReader)
}
