package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object WriteTourMatches :
  Function2<List<PromotionalMatchesQuery.TourMatch>?, onStateChanged.InstrumentAction, Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(
    value: List<PromotionalMatchesQuery.TourMatch>?,
    listItemWriter: onStateChanged.InstrumentAction,
  ) {
    // A null list is skipped, and elements are written in list order.
    value?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
