package com.app.dream11.core.service.graphql.api.Social.chat

import common.ResponseFieldMapper
import o.ResponseReader

/**
 * Delegates to Contest.invoke; the result is declared nullable, so callers must handle a null
 * Contest.
 */
class ContestCompanionMapper : ResponseFieldMapper<ContestListForGroupQuery.Contest?> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest? =
      ContestListForGroupQuery.Contest.invoke(responseReader)
}
