/*
 * Lets a list of MyMatchesCarouselBG be read item by item: each item's object is handed to
 * MyMatchesCarouselBGReader, which builds it from that item's reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a MyMatchesCarouselBG object.
internal object MyMatchesCarouselBGFieldReader :
    Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG {
      return reader.readObject(MyMatchesCarouselBGReader) as MyMatchesCarouselQuery.MyMatchesCarouselBG
   }
}
