/*
 * Builds an Artwork1 from a reader positioned on one artwork object, leaving all field parsing to
 * Artwork1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1

internal object LiveBroadcast1ArtworkReader : (ResponseReader) -> Artwork1 {
  public override fun invoke(reader: ResponseReader): Artwork1 = Artwork1.invoke(reader)
}
