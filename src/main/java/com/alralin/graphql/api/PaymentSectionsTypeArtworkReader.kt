package com.alralin.graphql.api

import o.ResponseReader

internal object PaymentSectionsTypeArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
  /**
   * Builds one Artwork from the reader positioned on that object.
   */
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Artwork =
      PaymentSectionsQuery.Artwork(responseReader)
}
