/*
 * Stateless function object that builds a RoundDetails from a ResponseReader, leaving all field
 * reading to RoundDetails' own invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

object RoundDetailsReader : Function1<ResponseReader, MatchListForGroupQuery.RoundDetails> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(reader)
}
