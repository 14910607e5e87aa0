package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast1
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1LiveBroadcastReader : Function1<`ComponentActivity$2$1`, LiveBroadcast1> {
  /**
   * Builds one LiveBroadcast1 from the reader; all field handling stays inside
   * LiveBroadcast1.invoke.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): LiveBroadcast1 = LiveBroadcast1.invoke(reader)
}
