/*
 * Serializes a list of MyMatchesCarouselBG items by writing each one as an object through that
 * item's own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BgListMarshaller : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, ResponseWriter.ListItemWriter,
      Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list makes no writer calls at all.
        list?.forEach { value ->
         listItemWriter.writeObject(value.marshaller())
      }
  }
}
