/*
 * Produces GetSavedCardDetailQuery.Artwork2 from a ResponseReader by delegating to Artwork2's
 * invoke, which is distinct from Artwork and Artwork1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object TokenisationEnforcedConsentDetailsArtworkReader :
  Function1<ResponseReader, GetSavedCardDetailQuery.Artwork2> {
  override operator fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork2 =
      GetSavedCardDetailQuery.Artwork2.invoke(reader)
}
