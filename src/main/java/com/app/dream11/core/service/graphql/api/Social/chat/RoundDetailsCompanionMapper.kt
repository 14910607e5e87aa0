/*
 * Exposes RoundDetails parsing as a ResponseFieldMapper; it calls the same RoundDetails.invoke as
 * GetContestListGroupRoundDetailsReader, and only the interface differs.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RoundDetailsCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.RoundDetails?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.RoundDetails? =
      ContestListForGroupQuery.RoundDetails.invoke(responseReader)
}
