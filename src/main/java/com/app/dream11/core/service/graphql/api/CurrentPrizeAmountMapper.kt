/*
 * Lets Apollo response parsing build CurrentPrizeAmount objects through the ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CurrentPrizeAmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CurrentPrizeAmount> {
  /**
   * All field reading is handed to the companion invoke operator of CurrentPrizeAmount.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CurrentPrizeAmount =
      ShmeUpcomingMatchesQuery.CurrentPrizeAmount.invoke(responseReader)
}
