/*
 * Serializes a nullable list of FlagWithName entries as objects through an Apollo list-item
 * writer, keeping list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SquadFlagsWithNameWriter : Function2<List<MatchData.FlagWithName>?, ListItemWriter, Unit> {
  override fun invoke(value: List<MatchData.FlagWithName>?, listItemWriter: ListItemWriter) {
    // A null list is skipped, so the writer receives no items.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
