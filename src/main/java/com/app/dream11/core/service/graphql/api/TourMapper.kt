package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to Tour.invoke, so it matches ContestTourReader output.
 */
class TourMapper : onLaunch<ContestShareQuery.Tour> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.Tour =
      ContestShareQuery.Tour.invoke(responseReader)
}
