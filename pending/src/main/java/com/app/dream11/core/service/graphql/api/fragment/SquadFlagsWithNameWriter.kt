package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.functions.Function2
import o.ResponseWriter.ListItemWriter

internal object SquadFlagsWithNameWriter : Function2<List<MatchData.FlagWithName>?, ListItemWriter, Unit> {
  override fun invoke(value: List<MatchData.FlagWithName>?, listItemWriter: ListItemWriter) {
    // A null list adds nothing; each item is written through its own marshaller.
    value?.forEach { listItemWriter.add(it.marshaller()) }
  }
}
