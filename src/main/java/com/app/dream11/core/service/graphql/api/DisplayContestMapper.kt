/*
 * Lets Apollo response parsing build DisplayContest objects through the ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DisplayContestMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.DisplayContest> {
  /**
   * All field reading is handed to the companion invoke operator of DisplayContest.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest =
      ShmeUpcomingMatchesQuery.DisplayContest.invoke(responseReader)
}
