/*
 * Turns a response reader into ShmeUpcomingMatchesQuery.Artwork2 through that type's invoke. All
 * field reading happens there, not in this mapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesArtwork2Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork2 =
      ShmeUpcomingMatchesQuery.Artwork2.invoke(responseReader)
}
