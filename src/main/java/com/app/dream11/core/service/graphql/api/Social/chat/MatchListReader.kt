/*
 * Stateless function object that builds a MatchList from a ResponseReader; MatchListFieldReader
 * uses it for each element of a match list.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object MatchListReader : Function1<ResponseReader, MatchListForGroupQuery.MatchList> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.MatchList =
      MatchListForGroupQuery.MatchList.invoke(reader)
}
