/*
 * Serializes a nullable list of Flag entries into an Apollo list-item writer, one object each.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SquadFlagsWriter : Function2<List<MatchData.Flag>?, ListItemWriter, Unit> {
  override fun invoke(value: List<MatchData.Flag>?, listItemWriter: ListItemWriter) {
    // Each flag writes itself through its marshaller, and a null list writes nothing.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
