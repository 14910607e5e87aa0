package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object WriteMatches : Function2<List<PromotionalMatchesQuery.Match>?, onStateChanged.InstrumentAction,
    Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(
    value: List<PromotionalMatchesQuery.Match>?,
    listItemWriter: onStateChanged.InstrumentAction,
  ) {
    // A null list writes nothing, and the matches are written in list order.
    value?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
