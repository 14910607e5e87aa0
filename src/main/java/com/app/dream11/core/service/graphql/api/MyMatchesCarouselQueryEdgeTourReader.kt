/*
 * Stateless function object that builds a Tour from a ResponseReader by forwarding to Tour.invoke,
 * usable as a reader argument.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQueryEdgeTourReader :
    Function1<ResponseReader, MyMatchesCarouselQuery.Tour> {
  override operator fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Tour =
      MyMatchesCarouselQuery.Tour.invoke(reader)
}
