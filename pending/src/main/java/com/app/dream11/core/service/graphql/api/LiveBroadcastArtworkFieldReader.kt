package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork
import o.ResponseReader

internal object LiveBroadcastArtworkFieldReader : (ResponseReader.FieldReader) -> Artwork? {
  /**
   * The nullable cast lets a null result come back as null instead of throwing.
   */
  public override fun invoke(reader: ResponseReader.FieldReader): Artwork? = reader.readObject(LiveBroadcastArtworkReader) as Artwork?
}
