package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Player
import o.ResponseReader

internal object MarqueePlayersPlayerFieldReader : (ResponseReader.FieldReader) -> Player? {
  /**
   * The nullable cast lets a null result come back as null instead of throwing.
   */
  public override fun invoke(reader: ResponseReader.FieldReader): Player? =
      reader.readObject(MarqueePlayersPlayerReader) as Player?
}
