/*
 * Function object that reads a SquadSecond from a ResponseReader; it mirrors
 * RoundDetailsSquadFirstReader except for the target type.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsSquadSecondReader : Function1<ResponseReader,
    ContestListForGroupQuery.SquadSecond> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadSecond =
      ContestListForGroupQuery.SquadSecond.invoke(reader)
}
