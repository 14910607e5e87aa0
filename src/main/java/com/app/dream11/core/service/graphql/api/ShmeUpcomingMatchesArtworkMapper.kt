/*
 * Turns a response reader into ShmeUpcomingMatchesQuery.Artwork through that type's invoke. All
 * field reading happens there, not in this mapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesArtworkMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(responseReader)
}
