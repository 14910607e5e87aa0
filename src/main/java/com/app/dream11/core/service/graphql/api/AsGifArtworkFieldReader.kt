/*
 * Reads one list element as a nested object, passing that object's reader to AsGifArtworkReader to
 * build an Artwork2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsGifArtworkFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Artwork2> {
  override fun invoke(reader: ResponseReader.ListItemReader): OffersQuery.Artwork2 = reader.readObject(AsGifArtworkReader)
}
