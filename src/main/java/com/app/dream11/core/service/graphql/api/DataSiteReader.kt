package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Holds no state; delegates all Site field reading to its factory.
 */
internal object DataSiteReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Site> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Site =
      ShmeUpcomingMatchesQuery.Site.invoke(reader)
}
