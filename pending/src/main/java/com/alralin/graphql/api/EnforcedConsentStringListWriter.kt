package com.alralin.graphql.api

import o.onStateChanged

object EnforcedConsentStringListWriter  : Function2<List<String>?, onStateChanged.InstrumentAction,
    Unit> {
  override fun invoke(
    element: List<String>?,
    listItemWriter: onStateChanged.InstrumentAction
  ) {
    // A null list and an empty list both write no items; order is kept.
    element?.forEach { item ->
      listItemWriter.`$values`(item)
    }
  }
}
