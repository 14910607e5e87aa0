/*
 * Lets the Apollo runtime parse Matches through the ResponseFieldMapper interface; map forwards
 * the reader unchanged to MyMatchesCarouselQuery.Matches.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryMatchesMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Matches> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Matches =
      MyMatchesCarouselQuery.Matches.invoke(responseReader)
}
