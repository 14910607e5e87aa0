/*
 * Builds MyMatchesCarouselQuery.Data from the reader. The mapper is typed to Any, so callers must
 * cast its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MyMatchesCarouselDataMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): Any = MyMatchesCarouselQuery.Data(reader)
}
