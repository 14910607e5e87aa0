package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Holds no state, so one instance can be reused for every ContestSummary response.
 */
class MyMatchesCarouselQueryContestSummaryMapper : ResponseMapper<MyMatchesCarouselQuery.ContestSummary>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.ContestSummary =
      MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
