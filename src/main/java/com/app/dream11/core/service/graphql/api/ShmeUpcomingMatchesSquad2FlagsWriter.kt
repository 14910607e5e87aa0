/*
 * Writes each Flag2 of a list as one object through that item's own marshaller, keeping the list's
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesSquad2FlagsWriter: Function2<List<ShmeUpcomingMatchesQuery.Flag2>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Flag2>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped by the safe call, so no items are written.
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}
