/*
 * Writes a nullable list of nullable edges into an Apollo list writer, emitting one object per
 * edge from that edge's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

object EdgeListWriter : Function2<List<MatchListForGroupQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all.
    if (list != null) {
      for (edge in list) {
        // A null edge is passed on as a null marshaller.
        listItemWriter.writeObject(edge?.marshaller())
      }
    }

  }
}
