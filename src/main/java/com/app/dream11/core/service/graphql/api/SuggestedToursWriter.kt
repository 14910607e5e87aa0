/*
 * Writes a list of Tour2 values one item at a time, each through that element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SuggestedToursWriter: Function2<List<ShmeUpcomingMatchesQuery.Tour2?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Tour2?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null element passes a null marshaller to writeObject.
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
