/*
 * Reads one list element as a nested object, passing that object's reader to AsImageArtworkReader
 * to build an Artwork1 item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsImageArtworkFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Artwork1> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork1 = reader.readObject(AsImageArtworkReader)
}
