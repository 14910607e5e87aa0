/*
 * Writes a list of Artwork2 values into a response list, one item per artwork, each serialized by
 * its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcast2ArtworksWriter : (List<Artwork2>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(list: List<Artwork2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, the same as an empty list.
    if (list != null) {
      for (artwork : Artwork2 in list) {
        listItemWriter.writeObject(artwork.marshaller())
      }
    }
  }
}
