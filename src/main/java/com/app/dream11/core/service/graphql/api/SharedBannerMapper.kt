package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Delegates to SharedBanner.invoke, so it matches TourSharedBannerReader output.
 */
class SharedBannerMapper : onLaunch<ContestShareQuery.SharedBanner> {
  override fun map(responseReader: `ComponentActivity$2$1`): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}
