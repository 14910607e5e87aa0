/*
 * Writes each Artwork of a live broadcast's list as one object item through the artwork's own
 * marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesLiveBroadcastArtworksWriter : (List<Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(list: List<Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, the same as an empty one.
    if (list != null) {
      for (artwork : Artwork in list) {
        listItemWriter.writeObject(artwork.marshaller())
      }
    }
  }
}
