/*
 * Reads one element of a response list as an Artwork by handing its nested object reader to
 * ArtworkParser.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ArtworkFieldReader :
      (ResponseReader.ListItemReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader.ListItemReader):
        CardBinEligibilityQuery.Artwork {
      return reader.readObject(ArtworkParser) as
          CardBinEligibilityQuery.Artwork
    }
  }
