/*
 * Lets the Apollo runtime parse an Edge through the ResponseFieldMapper interface; map passes the
 * reader unchanged to MyMatchesCarouselQuery.Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryEdgeMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Edge> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Edge =
      MyMatchesCarouselQuery.Edge.invoke(responseReader)
}
