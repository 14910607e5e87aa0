package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.functions.Function2
import o.ResponseWriter.ListItemWriter

internal object MatchSquadsWriter : Function2<List<MatchData.Squad>?, ListItemWriter, Unit> {
  override fun invoke(value: List<MatchData.Squad>?, listItemWriter: ListItemWriter) {
    // A null list adds nothing; squads are added one per item, in order.
    value?.forEach { listItemWriter.add(it.marshaller()) }
  }
}
