package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a Flag object.
internal object FlagFieldReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Flag {
      // Throws on a null item, since the cast targets a non-null Flag.
      return reader.readObject(FlagReader) as MyMatchesCarouselQuery.Flag
   }
}
