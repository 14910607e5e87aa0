package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless delegation to LiveBroadcast.invoke, so one instance can be shared.
 */
class MyMatchesCarouselQueryLiveBroadcastMapper : ResponseMapper<MyMatchesCarouselQuery.LiveBroadcast>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast =
      MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}
