/*
 * Maps a reader to a TourMatch via TourMatch.invoke, the same parse ParseTourMatch performs, but
 * exposed as a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMatchMapper : ResponseFieldMapper<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(responseReader)
}
