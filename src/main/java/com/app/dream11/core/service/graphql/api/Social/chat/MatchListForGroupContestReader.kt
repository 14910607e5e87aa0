/*
 * Public singleton function that reads one Contest by passing the reader to Contest's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object MatchListForGroupContestReader : Function1<ResponseReader, MatchListForGroupQuery.Contest> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Contest =
      MatchListForGroupQuery.Contest.invoke(reader)
}
