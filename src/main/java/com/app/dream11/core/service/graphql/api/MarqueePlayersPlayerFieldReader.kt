/*
 * Reads one element of a Player list in a GraphQL response through MarqueePlayersPlayerReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayersPlayerFieldReader : (ResponseReader.ListItemReader) -> Player? {
  /**
   * MarqueePlayersPlayerReader is typed to return Player?, so it is cast to a function returning
   * Player before being handed to readObject.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): Player? =
      reader.readObject(MarqueePlayersPlayerReader as (ResponseReader) -> Player) as Player?
}
