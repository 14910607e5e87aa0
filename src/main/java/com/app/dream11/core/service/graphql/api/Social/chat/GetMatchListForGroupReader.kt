/*
 * Stateless function object producing a GetMatchListForGroup from a ResponseReader; it adds no
 * logic and delegates entirely to the type's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object GetMatchListForGroupReader : Function1<ResponseReader,
    MatchListForGroupQuery.GetMatchListForGroup> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(reader)
}
