/*
 * Lets the Apollo runtime parse a Flag through the ResponseFieldMapper interface; map forwards the
 * reader unchanged to MyMatchesCarouselQuery.Flag.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryFlagMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Flag> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Flag =
      MyMatchesCarouselQuery.Flag.invoke(responseReader)
}
