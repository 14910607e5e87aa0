package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import o.onStateChanged

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeSquadsWriter : Function2<List<Squad>?, onStateChanged.InstrumentAction, Unit> {
  override fun invoke(list: List<Squad>?, listItemWriter: onStateChanged.InstrumentAction): Unit {
    // A null squad list writes nothing; otherwise each squad's marshaller is written in list
    // order.
    list?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
