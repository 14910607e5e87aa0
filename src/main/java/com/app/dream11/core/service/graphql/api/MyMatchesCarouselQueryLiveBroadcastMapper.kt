/*
 * Lets the Apollo runtime parse a LiveBroadcast through the ResponseFieldMapper interface; map
 * does no reading of its own and passes the reader to LiveBroadcast.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryLiveBroadcastMapper : ResponseFieldMapper<MyMatchesCarouselQuery.LiveBroadcast>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.LiveBroadcast =
      MyMatchesCarouselQuery.LiveBroadcast.invoke(responseReader)
}
