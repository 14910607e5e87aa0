/*
 * ResponseFieldMapper wrapper around SquadFirst.invoke, the same parser
 * RoundDetailsSquadFirstReader calls, here typed to return a nullable SquadFirst.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadFirstCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadFirst?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadFirst? =
      ContestListForGroupQuery.SquadFirst.invoke(responseReader)
}
