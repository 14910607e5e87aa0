package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless delegation to Matches.invoke, so one instance can be shared.
 */
class MyMatchesCarouselQueryMatchesMapper : ResponseMapper<MyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Matches =
      MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
