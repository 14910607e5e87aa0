package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Artwork1
import o.ResponseReader

internal object LiveBroadcast1ArtworkFieldReader : (ResponseReader.FieldReader) -> Artwork1? {
  /**
   * The nullable cast lets a null result come back as null instead of throwing.
   */
  public override fun invoke(reader: ResponseReader.FieldReader): Artwork1? = reader.readObject(LiveBroadcast1ArtworkReader) as Artwork1?
}
