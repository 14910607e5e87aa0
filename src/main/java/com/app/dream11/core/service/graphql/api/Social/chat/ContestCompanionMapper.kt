/*
 * Adapts the Contest parser to Apollo's ResponseFieldMapper interface, so a ResponseReader can be
 * turned into a ContestListForGroupQuery.Contest.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest? =
      ContestListForGroupQuery.Contest.invoke(responseReader)
}
