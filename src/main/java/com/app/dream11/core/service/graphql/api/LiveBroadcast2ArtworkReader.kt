/*
 * Builds an Artwork2 from a reader positioned on one artwork object, leaving all field parsing to
 * Artwork2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork2

internal object LiveBroadcast2ArtworkReader : (ResponseReader) -> Artwork2 {
  public override fun invoke(reader: ResponseReader): Artwork2 = Artwork2.invoke(reader)
}
