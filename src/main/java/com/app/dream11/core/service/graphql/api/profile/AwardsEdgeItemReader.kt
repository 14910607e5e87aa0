/*
 * Reads one list element as a nested object and passes that element's reader to AwardsEdgeReader,
 * which yields a MiniProfileQuery.Edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeItemReader : Function1<ResponseReader.ListItemReader, MiniProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Edge = reader.readObject {
      AwardsEdgeReader
      .invoke(it)
  }
}
