/*
 * Reads one element of an edge list: the list item reader opens that element as an object and
 * hands its reader to EdgeReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeFieldReader : Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.Edge =
      reader.readObject(EdgeReader)
}
