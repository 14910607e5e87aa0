/*
 * Function object that builds an OffersQuery.Artwork2 from a ResponseReader;
 * AsGifArtworkFieldReader calls it once per list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsGifArtworkReader : Function1<ResponseReader, OffersQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork2 = OffersQuery.Artwork2.invoke(reader)
}
