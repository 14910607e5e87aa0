/*
 * Stateless function object that builds a PageInfo from a ResponseReader, leaving all field
 * reading to PageInfo's own invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object PageInfoReader : Function1<ResponseReader, MatchListForGroupQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo =
      MatchListForGroupQuery.PageInfo.invoke(reader)
}
