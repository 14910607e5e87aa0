/*
 * Writes each Flag in a list as an object, using the Flag's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FlagListMarshaller : Function2<List<MyMatchesCarouselQuery.Flag>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
   // A null list writes nothing.
   list?.forEach { value ->
       listItemWriter.writeObject(value.marshaller())
   }
  }
}
