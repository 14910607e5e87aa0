/*
 * Apollo ResponseFieldMapper for GetMatchListForGroup; map forwards the ResponseReader unchanged
 * to that type's invoke, which performs all field reading.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetMatchListForGroupMapper : ResponseFieldMapper<MatchListForGroupQuery.GetMatchListForGroup> {
  override fun map(responseReader: ResponseReader): MatchListForGroupQuery.GetMatchListForGroup =
      MatchListForGroupQuery.GetMatchListForGroup.invoke(responseReader)
}
