package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import o.`ComponentActivity$2$1`

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeSquadsReader : Function1<`ComponentActivity$2$1`.Instrument, Squad> {
  /**
   * Hands the single-item reader to Instrument, so Squad construction lives only in
   * EdgeSquadReader.
   */
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): Squad = reader.Instrument(EdgeSquadReader)
}
