/*
 * Lets the Apollo runtime parse a MatchHighlight through the ResponseFieldMapper interface; map
 * does no reading of its own and passes the reader to MatchHighlight.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryMatchHighlightMapper : ResponseFieldMapper<MyMatchesCarouselQuery.MatchHighlight>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MatchHighlight =
      MyMatchesCarouselQuery.MatchHighlight.invoke(responseReader)
}
