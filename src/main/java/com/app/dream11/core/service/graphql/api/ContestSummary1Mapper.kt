/*
 * Lets Apollo response parsing build ContestSummary1 objects through the ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestSummary1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary1> {
  /**
   * All field reading is handed to the companion invoke operator of ContestSummary1.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 =
      ShmeUpcomingMatchesQuery.ContestSummary1.invoke(responseReader)
}
