/*
 * Builds a TourTag from an object reader by calling TourTag's invoke function, so the step can be
 * passed around as a function value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourInfoTourTagReader: Function1<ResponseReader, ShmeUpcomingMatchesQuery.TourTag> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag =
      ShmeUpcomingMatchesQuery.TourTag.invoke(reader)
}
