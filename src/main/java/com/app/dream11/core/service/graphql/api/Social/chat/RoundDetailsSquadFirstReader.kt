/*
 * Function object that reads a SquadFirst from a ResponseReader, forwarding directly to
 * SquadFirst.invoke with no extra handling.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsSquadFirstReader : Function1<ResponseReader,
    ContestListForGroupQuery.SquadFirst> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadFirst =
      ContestListForGroupQuery.SquadFirst.invoke(reader)
}
