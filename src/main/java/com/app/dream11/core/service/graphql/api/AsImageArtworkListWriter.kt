/*
 * Writes each Artwork1 in list order as a nested object through the item's own marshaller; a null
 * list writes no items at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsImageArtworkListWriter : Function2<List<OffersQuery.Artwork1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.Artwork1>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      list?.forEach { _item ->
        listItemWriter.writeObject(_item.marshaller())}
  }
}
