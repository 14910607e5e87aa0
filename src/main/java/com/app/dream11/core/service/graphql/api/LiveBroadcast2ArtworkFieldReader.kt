/*
 * Reads one element of an Artwork2 list in a GraphQL response by passing the nested object reader
 * to LiveBroadcast2ArtworkReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkFieldReader : (ResponseReader.ListItemReader) -> Artwork2? {
  public override fun invoke(reader: ResponseReader.ListItemReader): Artwork2? = reader.readObject(LiveBroadcast2ArtworkReader) as Artwork2?
}
