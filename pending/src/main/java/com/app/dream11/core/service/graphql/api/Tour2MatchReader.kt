package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object Tour2MatchReader: Function1<ResponseReader.ObjectReader,
    ShmeUpcomingMatchesQuery.Match1> {
  /**
   * Each list item is opened with readObject and then built by Match1.invoke.
   */
  override fun invoke(listItemReader: ResponseReader.ObjectReader): ShmeUpcomingMatchesQuery.Match1 =
      listItemReader.readObject { reader -> ShmeUpcomingMatchesQuery.Match1.invoke(reader) }
}
