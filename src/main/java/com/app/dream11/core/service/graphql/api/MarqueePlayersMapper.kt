/*
 * Apollo field mapper that builds the nullable MarqueePlayers object from a response reader,
 * leaving all field parsing to MarqueePlayers.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers

public class MarqueePlayersMapper : ResponseFieldMapper<MarqueePlayers?> {
  public override fun map(responseReader: ResponseReader): MarqueePlayers? =
      MarqueePlayers.invoke(responseReader)
}
