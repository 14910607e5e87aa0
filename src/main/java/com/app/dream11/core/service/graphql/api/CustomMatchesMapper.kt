/*
 * Exposes CustomMatches parsing as a ResponseFieldMapper so Apollo can build it from a response
 * object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CustomMatchesMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CustomMatches> {
  /**
   * Reading is delegated entirely to the CustomMatches companion invoke operator.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.CustomMatches =
      ShmeUpcomingMatchesQuery.CustomMatches.invoke(responseReader)
}
