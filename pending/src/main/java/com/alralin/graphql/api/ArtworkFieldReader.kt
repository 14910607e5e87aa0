package com.alralin.graphql.api

import o.ResponseReader

object ArtworkFieldReader :
      (ResponseReader.ObjectReader) -> CardBinEligibilityQuery.Artwork {
    override fun invoke(reader: ResponseReader.ObjectReader):
        CardBinEligibilityQuery.Artwork {
      // The cast is to a non-null Artwork, so a null or other result throws here.
      return reader.readObject(ArtworkParser) as
          CardBinEligibilityQuery.Artwork
    }
  }
