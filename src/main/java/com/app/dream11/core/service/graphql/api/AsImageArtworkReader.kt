/*
 * Function object that builds an OffersQuery.Artwork1 from a ResponseReader;
 * AsImageArtworkFieldReader calls it once per list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsImageArtworkReader : Function1<ResponseReader, OffersQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): OffersQuery.Artwork1 = OffersQuery.Artwork1.invoke(reader)
}
