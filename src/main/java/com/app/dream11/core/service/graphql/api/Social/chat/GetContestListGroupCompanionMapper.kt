/*
 * Wraps GetContestListGroup parsing as a ResponseFieldMapper; DataGetContestListGroupReader
 * forwards to the same GetContestListGroup.invoke, differing only in interface and the nullable
 * result type.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetContestListGroupCompanionMapper :
    ResponseFieldMapper<ContestListForGroupQuery.GetContestListGroup?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.GetContestListGroup? =
      ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
}
