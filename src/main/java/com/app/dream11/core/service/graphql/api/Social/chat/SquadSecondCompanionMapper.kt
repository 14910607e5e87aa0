/*
 * ResponseFieldMapper wrapper around SquadSecond.invoke, matching RoundDetailsSquadSecondReader
 * but typed to return a nullable SquadSecond.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadSecondCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.SquadSecond?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.SquadSecond? =
      ContestListForGroupQuery.SquadSecond.invoke(responseReader)
}
