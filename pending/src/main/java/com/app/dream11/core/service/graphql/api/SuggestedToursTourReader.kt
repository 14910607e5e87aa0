package com.app.dream11.core.service.graphql.api

import o.ResponseReader

internal object SuggestedToursTourReader: Function1<ResponseReader.ObjectReader,
    ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * Each list item is opened with readObject and then built by Tour2.invoke.
   */
  override fun invoke(listItemReader: ResponseReader.ObjectReader): ShmeUpcomingMatchesQuery.Tour2 =
      listItemReader.readObject { reader -> ShmeUpcomingMatchesQuery.Tour2.invoke(reader) }
}
