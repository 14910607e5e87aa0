/*
 * Builds a RoundDetails value from a ResponseReader through RoundDetails.invoke, wrapped as a
 * Function1 so it can be handed to reader calls.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetContestListGroupRoundDetailsReader : Function1<ResponseReader,
    ContestListForGroupQuery.RoundDetails> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.RoundDetails =
      ContestListForGroupQuery.RoundDetails.invoke(reader)
}
