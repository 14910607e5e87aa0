/*
 * Writes a nullable list of squads into an Apollo list-item writer, one object per squad, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MatchSquadsWriter : Function2<List<MatchData.Squad>?, ListItemWriter, Unit> {
  override fun invoke(value: List<MatchData.Squad>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, and each squad supplies its own marshaller.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
