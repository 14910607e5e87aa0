package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object MatchSquadListWriter : (List<ContestShareQuery.Squad>?, onStateChanged.InstrumentAction) ->
    Unit {
  override fun invoke(list: List<ContestShareQuery.Squad>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list writes no items, like an empty one; order is kept.
    list?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
