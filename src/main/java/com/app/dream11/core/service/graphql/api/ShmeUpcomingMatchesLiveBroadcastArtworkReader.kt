/*
 * Builds one live-broadcast Artwork from an object's reader through Artwork's invoke. It is used
 * as a plain function value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork

internal object ShmeUpcomingMatchesLiveBroadcastArtworkReader : (ResponseReader) -> Artwork {
  public override fun invoke(reader: ResponseReader): Artwork = Artwork.invoke(reader)
}
