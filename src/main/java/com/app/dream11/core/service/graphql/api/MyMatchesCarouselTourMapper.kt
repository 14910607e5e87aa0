/*
 * Builds MyMatchesCarouselQuery.Tour from the reader. The mapper is typed to Any, so its result
 * reaches callers untyped.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MyMatchesCarouselTourMapper : ResponseFieldMapper<Any> {
  override fun map(reader: ResponseReader): Any = MyMatchesCarouselQuery.Tour(reader)
}
