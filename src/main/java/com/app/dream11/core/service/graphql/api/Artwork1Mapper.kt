package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless adapter exposing OffersQuery.Artwork1.invoke through the ResponseMapper interface.
 */
public object Artwork1Mapper : ResponseMapper<OffersQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork1 = OffersQuery.Artwork1.invoke(responseReader)
}
