/*
 * Writes a nullable list of MatchList values into an Apollo list writer, emitting one object per
 * entry from that entry's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

object MatchListListWriter : Function2<List<MatchListForGroupQuery.MatchList>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchListForGroupQuery.MatchList>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; the entries themselves are non-null by type, so marshaller is
    // called on every one.
    if (list != null) {
      for (matchlist in list) {
        listItemWriter.writeObject(matchlist.marshaller())
      }
    }

  }
}
