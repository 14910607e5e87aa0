package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item of the edges field as an Edge1 object.
internal object CustomMatchesEdgesReader :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Edge1> {
  /**
   * Each list item is a nested object, read through CustomMatchesEdgeReader.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Edge1 =
      reader.readObject(CustomMatchesEdgeReader)
}
