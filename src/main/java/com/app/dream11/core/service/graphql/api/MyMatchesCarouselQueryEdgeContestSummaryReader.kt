/*
 * Stateless function object that turns a ResponseReader into a ContestSummary by forwarding it to
 * ContestSummary.invoke, so it can be passed where a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeContestSummaryReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.ContestSummary> {
  override operator fun invoke(reader: ResponseReader):
      MyMatchesCarouselQuery.ContestSummary = MyMatchesCarouselQuery.ContestSummary.invoke(reader)
}
