/*
 * Lets Apollo response parsing build ContestSummary2 objects through the ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummary2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary2> {
  /**
   * All field reading is handed to the companion invoke operator of ContestSummary2.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary2 =
      ShmeUpcomingMatchesQuery.ContestSummary2.invoke(responseReader)
}
