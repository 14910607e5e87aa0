/*
 * Lets the Apollo runtime parse the query's Data object via ResponseFieldMapper; map forwards the
 * reader unchanged to MyMatchesCarouselQuery.Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryDataMapper : ResponseFieldMapper<MyMatchesCarouselQuery.Data> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data =
      MyMatchesCarouselQuery.Data.invoke(responseReader)
}
