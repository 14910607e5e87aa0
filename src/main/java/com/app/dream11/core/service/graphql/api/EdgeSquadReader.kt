package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeSquadReader : Function1<`ComponentActivity$2$1`, Squad> {
  /**
   * Builds a single Squad; EdgeSquadsReader reuses this object instead of repeating the
   * construction.
   */
  override fun invoke(reader: `ComponentActivity$2$1`): Squad = Squad.invoke(reader)
}
