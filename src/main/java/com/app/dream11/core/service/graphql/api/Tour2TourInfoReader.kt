/*
 * Builds a TourInfo from an object reader by calling TourInfo's invoke function, so the step can
 * be passed around as a function value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object Tour2TourInfoReader: Function1<ResponseReader, ShmeUpcomingMatchesQuery.TourInfo> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.TourInfo =
      ShmeUpcomingMatchesQuery.TourInfo.invoke(reader)
}
