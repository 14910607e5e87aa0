/*
 * Reads one element of an Artwork1 list in a GraphQL response by passing the nested object reader
 * to LiveBroadcast1ArtworkReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkFieldReader : (ResponseReader.ListItemReader) -> Artwork1? {
  public override fun invoke(reader: ResponseReader.ListItemReader): Artwork1? = reader.readObject(LiveBroadcast1ArtworkReader) as Artwork1?
}
