/*
 * Reads one Artwork per list entry by reading a nested object with
 * PaymentSectionsTypeArtworkReader, then casting it to Artwork.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkFieldReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.Artwork> {
  override fun invoke(fieldReader: ResponseReader.ListItemReader): PaymentSectionsQuery.Artwork =
      fieldReader.readObject(PaymentSectionsTypeArtworkReader) as PaymentSectionsQuery.Artwork
}
