/*
 * Builds a Player from a reader on one player object through Player.invoke; its function type
 * allows a null result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player

internal object MarqueePlayersPlayerReader : (ResponseReader) -> Player? {
  public override fun invoke(reader: ResponseReader): Player? = Player.invoke(reader)
}
