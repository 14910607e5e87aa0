/*
 * Exposes Contest parsing as an Apollo ResponseFieldMapper; map forwards the ResponseReader
 * unchanged to the Contest type's invoke, which does the reading.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestMapper : ResponseFieldMapper<MatchListForGroupQuery.Contest> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Contest =
      MatchListForGroupQuery.Contest.invoke(responseReader)
}
