/*
 * Lets Apollo build an OffersQuery.Artwork from a ResponseReader by handing the reader to that
 * type's companion invoke, adding no parsing of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ArtworkMapper : ResponseFieldMapper<OffersQuery.Artwork> {
  override fun map(responseReader: ResponseReader): OffersQuery.Artwork = OffersQuery.Artwork.invoke(responseReader)
}
