/*
 * Stateless function object that builds a PageInfo1 from a ResponseReader, leaving all field
 * reading to PageInfo1's own invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object PageInfo1Reader : Function1<ResponseReader, MatchListForGroupQuery.PageInfo1> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.PageInfo1 =
      MatchListForGroupQuery.PageInfo1.invoke(reader)
}
