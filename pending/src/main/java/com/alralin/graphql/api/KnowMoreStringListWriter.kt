package com.alralin.graphql.api

import o.onStateChanged

object KnowMoreStringListWriter  : Function2<List<String>?, onStateChanged.InstrumentAction, Unit> {
  override fun invoke(element: List<String>?, listItemWriter: onStateChanged.InstrumentAction) {
    // A null list is skipped entirely, so the item writer is never called.
    element?.forEach { item ->
      listItemWriter.`$values`(item)
    }
  }
}
