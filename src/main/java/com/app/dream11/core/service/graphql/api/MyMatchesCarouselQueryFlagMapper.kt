package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless delegation to Flag.invoke, so one instance can be shared.
 */
class MyMatchesCarouselQueryFlagMapper : ResponseMapper<MyMatchesCarouselQuery.Flag> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Flag =
      MyMatchesCarouselQuery.Flag.invoke(responseReader)
}
