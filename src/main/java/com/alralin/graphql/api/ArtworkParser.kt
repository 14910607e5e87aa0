/*
 * Builds one Artwork from a response reader by forwarding to Artwork's invoke factory;
 * ArtworkFieldReader uses it.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ArtworkParser : (ResponseReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork {
      return CardBinEligibilityQuery.Artwork.invoke(reader)
    }
  }
