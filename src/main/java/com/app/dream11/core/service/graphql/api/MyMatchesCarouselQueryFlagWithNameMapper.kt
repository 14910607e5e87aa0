/*
 * Lets the Apollo runtime parse a FlagWithName through the ResponseFieldMapper interface; map does
 * no reading itself and passes the reader to FlagWithName.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryFlagWithNameMapper : ResponseFieldMapper<MyMatchesCarouselQuery.FlagWithName>
    {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.FlagWithName =
      MyMatchesCarouselQuery.FlagWithName.invoke(responseReader)
}
