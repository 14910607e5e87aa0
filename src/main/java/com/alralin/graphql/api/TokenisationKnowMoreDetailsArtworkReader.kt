/*
 * Produces GetSavedCardDetailQuery.Artwork1 from a ResponseReader by delegating to Artwork1's
 * invoke, which is distinct from Artwork and Artwork2.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationKnowMoreDetailsArtworkReader :
  Function1<ResponseReader, GetSavedCardDetailQuery.Artwork1> {
  override operator fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork1 =
      GetSavedCardDetailQuery.Artwork1.invoke(reader)
}
