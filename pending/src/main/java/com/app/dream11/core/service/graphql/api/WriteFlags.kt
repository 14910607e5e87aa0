package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal object WriteFlags : Function2<List<PromotionalMatchesQuery.Flag>?, onStateChanged.InstrumentAction,
    Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(value: List<PromotionalMatchesQuery.Flag>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list writes nothing, and the elements keep their list order.
    value?.forEach { listItemWriter.values(it.marshaller()) }
  }
}
