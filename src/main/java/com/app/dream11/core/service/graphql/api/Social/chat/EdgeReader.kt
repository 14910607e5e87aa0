/*
 * Stateless function object that turns a ResponseReader into an Edge by delegating to Edge's
 * invoke; EdgeFieldReader calls it for each list element.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeReader : Function1<ResponseReader, MatchListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Edge =
      MatchListForGroupQuery.Edge.invoke(reader)
}
