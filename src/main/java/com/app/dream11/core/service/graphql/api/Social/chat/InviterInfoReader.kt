/*
 * Stateless function object that builds an InviterInfo from a ResponseReader, leaving all field
 * reading to InviterInfo's own invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object InviterInfoReader : Function1<ResponseReader, MatchListForGroupQuery.InviterInfo> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.InviterInfo =
      MatchListForGroupQuery.InviterInfo.invoke(reader)
}
