package com.alralin.graphql.api

import o.ResponseReader

internal object TypeArtworkFieldReader : Function1<ResponseReader.FieldReader,
    PaymentSectionsQuery.Artwork> {
  /**
   * The non-null cast throws if readObject yields null for an entry.
   */
  override fun invoke(fieldReader: ResponseReader.FieldReader): PaymentSectionsQuery.Artwork =
      fieldReader.readObject(TypeArtworkReader) as PaymentSectionsQuery.Artwork
}
