package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless delegation to MatchHighlight.invoke, so one instance can be shared.
 */
class MyMatchesCarouselQueryMatchHighlightMapper : ResponseMapper<MyMatchesCarouselQuery.MatchHighlight>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight =
      MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
