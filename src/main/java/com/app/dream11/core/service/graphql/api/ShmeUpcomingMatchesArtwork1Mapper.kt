/*
 * Turns a response reader into ShmeUpcomingMatchesQuery.Artwork1 through that type's invoke. All
 * field reading happens there, not in this mapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesArtwork1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork1 =
      ShmeUpcomingMatchesQuery.Artwork1.invoke(responseReader)
}
