package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MarqueePlayers
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeMarqueePlayersReader : Function1<`ComponentActivity$2$1`, MarqueePlayers> {
  /**
   * Builds one MarqueePlayers from the reader; all field handling stays inside
   * MarqueePlayers.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): MarqueePlayers = MarqueePlayers.invoke(reader)
}
