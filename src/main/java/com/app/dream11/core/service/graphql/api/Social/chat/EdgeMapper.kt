/*
 * Apollo ResponseFieldMapper for Edge; map adds no parsing of its own and passes the
 * ResponseReader directly to Edge's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<MatchListForGroupQuery.Edge> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Edge =
      MatchListForGroupQuery.Edge.invoke(responseReader)
}
