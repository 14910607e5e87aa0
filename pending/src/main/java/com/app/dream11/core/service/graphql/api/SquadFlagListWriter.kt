package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object SquadFlagListWriter : (List<ContestShareQuery.Flag>?, onStateChanged.InstrumentAction) -> Unit
{
  override fun invoke(list: List<ContestShareQuery.Flag>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list writes nothing, same as empty; items keep list order.
    list?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
