/*
 * Produces the top-level ShmeUpcomingMatchesQuery.Data from a response reader by handing the
 * reader to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesDataMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
