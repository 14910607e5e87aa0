/*
 * Writes a list of Edge1 objects into a response list writer, one nested object per element, each
 * produced by that element's marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CustomMatchesEdgesWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Edge1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge1>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items at all.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
