package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each item of the edges list as an Edge object.
internal object GetContestListGroupEdgesReader : Function1<ResponseReader.ListItemReader,
    ContestListForGroupQuery.Edge> {
  /**
   * The cast throws if readObject returns null, so every edges item must be a non-null object.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ContestListForGroupQuery.Edge =
      reader.readObject(GetContestListGroupEdgeReader) as ContestListForGroupQuery.Edge
}
