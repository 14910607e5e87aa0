package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Delegates to Edge.invoke; change parsing there so every caller stays consistent.
 */
class MyMatchesCarouselQueryEdgeMapper : ResponseMapper<MyMatchesCarouselQuery.Edge> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Edge =
      MyMatchesCarouselQuery.Edge.invoke(responseReader)
}
