/*
 * ResponseFieldMapper for ContestShareQuery.Tour whose map passes the ResponseReader to the Tour
 * companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<ContestShareQuery.Tour> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(responseReader)
}
