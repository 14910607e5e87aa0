package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Hands the whole parse to MarqueePlayers.invoke, so field rules live there.
 */
public class MarqueePlayersMapper : ResponseFieldMapper<MarqueePlayers?> {
  public override fun map(responseReader: ResponseReader): MarqueePlayers? =
      MarqueePlayers.invoke(responseReader)
}
