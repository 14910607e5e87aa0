/*
 * Lets the Apollo runtime parse a ContestSummary through ResponseFieldMapper; map does no reading
 * of its own and passes the reader to ContestSummary.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryContestSummaryMapper : ResponseFieldMapper<MyMatchesCarouselQuery.ContestSummary>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.ContestSummary =
      MyMatchesCarouselQuery.ContestSummary.invoke(responseReader)
}
