package com.app.dream11.core.service.graphql.api

import fonts.ResponseMapper
import o.ResponseReader

/**
 * Stateless delegation to FlagWithName.invoke, so one instance can be shared.
 */
class MyMatchesCarouselQueryFlagWithNameMapper : ResponseMapper<MyMatchesCarouselQuery.FlagWithName>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.FlagWithName =
      MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
