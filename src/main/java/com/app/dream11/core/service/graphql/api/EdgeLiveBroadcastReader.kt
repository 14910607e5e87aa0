package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeLiveBroadcastReader : Function1<`ComponentActivity$2$1`, LiveBroadcast> {
  /**
   * Builds one LiveBroadcast from the reader; all field handling stays inside
   * LiveBroadcast.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): LiveBroadcast = LiveBroadcast.invoke(reader)
}
