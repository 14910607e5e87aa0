/*
 * Function object that turns one response object reader into an Edge1; the edges list reader
 * passes it to readObject for every item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CustomMatchesEdgeReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Edge1>
    {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Edge1 =
      ShmeUpcomingMatchesQuery.Edge1.invoke(reader)
}
