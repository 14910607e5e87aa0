/*
 * Writes each FlagWithName2 of a list as one object through that item's own marshaller, keeping
 * the list's order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesSquad2FlagWithNamesWriter: Function2<List<ShmeUpcomingMatchesQuery.FlagWithName2>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.FlagWithName2>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped by the safe call, so no items are written.
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
  }
}
