/*
 * Writes a list of possibly null Player values into a response list, one item per element, each
 * through its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MarqueePlayersWriter : (List<Player?>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(list: List<Player?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (player : Player? in list) {
        // For a null element, player?.marshaller() is null, so writeObject receives null instead
        // of the item being skipped.
        listItemWriter.writeObject(player?.marshaller())
      }
    }
  }
}
