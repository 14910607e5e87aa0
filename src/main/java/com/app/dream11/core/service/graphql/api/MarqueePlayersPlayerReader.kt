package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import o.ResponseReader

/**
 * Unlike the artwork readers, this returns a nullable type to match the list of nullable players.
 */
internal object MarqueePlayersPlayerReader : (ResponseReader) -> Player? {
  public override fun invoke(reader: ResponseReader): Player? = Player.invoke(reader)
}
