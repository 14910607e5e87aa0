/*
 * Lets a list of FlagWithName be read item by item: each item's object is read by
 * FlagWithNameReader and cast to FlagWithName.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a FlagWithName object.
internal object FlagWithNameFieldReader : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.FlagWithName>
      {
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.FlagWithName {
      return reader.readObject(FlagWithNameReader) as MyMatchesCarouselQuery.FlagWithName
   }
}
