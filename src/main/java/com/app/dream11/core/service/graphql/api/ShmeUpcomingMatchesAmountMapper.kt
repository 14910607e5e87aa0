/*
 * Builds ShmeUpcomingMatchesQuery.Amount from a response reader by delegating to that type's
 * invoke. The mapper reads no fields itself.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesAmountMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Amount> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Amount =
      ShmeUpcomingMatchesQuery.Amount.invoke(responseReader)
}
