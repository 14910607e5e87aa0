/*
 * Builds one Artwork from a response reader via the Artwork constructor; TypeArtworkFieldReader
 * uses it for list entries.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsTypeArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
  override fun invoke(responseReader: ResponseReader): PaymentSectionsQuery.Artwork =
      PaymentSectionsQuery.Artwork(responseReader)
}
