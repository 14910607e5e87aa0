package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object SquadFlagWithNameListWriter : (List<ContestShareQuery.FlagWithName>?, onStateChanged.InstrumentAction) ->
    Unit {
  override fun invoke(list: List<ContestShareQuery.FlagWithName>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list writes no items, like an empty one; each item marshals itself in order.
    list?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
