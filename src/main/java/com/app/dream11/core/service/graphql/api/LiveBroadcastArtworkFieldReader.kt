/*
 * Reads one element of an Artwork list by passing the nested object reader to
 * ShmeUpcomingMatchesLiveBroadcastArtworkReader and casting the result to Artwork?.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkFieldReader : (ResponseReader.ListItemReader) -> Artwork? {
  public override fun invoke(reader: ResponseReader.ListItemReader): Artwork? = reader.readObject(ShmeUpcomingMatchesLiveBroadcastArtworkReader) as Artwork?
}
