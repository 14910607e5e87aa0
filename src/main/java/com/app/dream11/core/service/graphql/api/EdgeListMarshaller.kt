package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each edge of the list; a null edge is written as null.
internal object EdgeListMarshaller : Function2<List<MyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null list writes no items, so the list has no entries at all.
        list?.forEach { value ->
         listItemWriter.writeObject(value?.marshaller())
      }
  }
}
