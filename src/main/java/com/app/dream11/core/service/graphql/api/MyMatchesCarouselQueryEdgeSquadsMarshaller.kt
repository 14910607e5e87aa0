/*
 * Writes a list of Squad values into a ResponseWriter list, one object per element in list order,
 * each through that Squad's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyMatchesCarouselQueryEdgeSquadsMarshaller :
    Function2<List<MyMatchesCarouselQuery.Squad>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override operator fun
      invoke(value: List<MyMatchesCarouselQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all, and an empty list writes none either.
    value?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
