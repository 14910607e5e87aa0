package com.alralin.graphql.api

import o.onStateChanged

object KnowMoreSecondStringListWriter  : Function2<List<String>?, onStateChanged.InstrumentAction, Unit> {
  override fun invoke(element: List<String>?, listItemWriter: onStateChanged.InstrumentAction) {
    // Writes each string in list order; a duplicate is written once per occurrence.
    element?.forEach { item ->
      listItemWriter.`$values`(item)
    }
  }
}
