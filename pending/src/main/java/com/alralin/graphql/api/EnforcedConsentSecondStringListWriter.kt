package com.alralin.graphql.api

import o.onStateChanged

object EnforcedConsentSecondStringListWriter  : Function2<List<String>?, onStateChanged.InstrumentAction,
    Unit> {
  override fun invoke(
    element: List<String>?,
    listItemWriter: onStateChanged.InstrumentAction
  ) {
    // Items are written one by one in list order; a null list writes nothing.
    element?.forEach { item ->
      listItemWriter.`$values`(item)
    }
  }
}
