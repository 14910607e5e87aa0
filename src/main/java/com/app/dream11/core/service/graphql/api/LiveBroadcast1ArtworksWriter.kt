/*
 * Writes a list of Artwork1 values into a response list, one item per artwork, each serialized by
 * its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcast1ArtworksWriter : (List<Artwork1>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(list: List<Artwork1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, the same as an empty list.
    if (list != null) {
      for (artwork : Artwork1 in list) {
        listItemWriter.writeObject(artwork.marshaller())
      }
    }
  }
}
