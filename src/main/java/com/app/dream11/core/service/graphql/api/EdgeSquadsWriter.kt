/*
 * Writes a nullable Squad list into a ListItemWriter, writing each squad as an object through its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeSquadsWriter : Function2<List<Squad>?, onStateChanged.ListItemWriter, Unit> {
  override fun invoke(list: List<Squad>?, listItemWriter: onStateChanged.ListItemWriter): Unit {
    // A null list writes nothing, and squads keep their list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
