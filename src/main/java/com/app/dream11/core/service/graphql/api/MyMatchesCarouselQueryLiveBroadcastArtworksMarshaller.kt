/*
 * Writes a list of Artwork values into a ResponseWriter list, one object per element in list
 * order, each serialized through that Artwork's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyMatchesCarouselQueryLiveBroadcastArtworksMarshaller :
    Function2<List<MyMatchesCarouselQuery.Artwork>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override operator fun
      invoke(value: List<MyMatchesCarouselQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all, and an empty list writes none either.
    value?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
