package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Function form of SharedBanner.invoke; parses identically to SharedBannerMapper.map.
 */
internal object TourSharedBannerReader : (`ComponentActivity$2$1`) -> ContestShareQuery.SharedBanner {
  override fun invoke(reader: `ComponentActivity$2$1`): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(reader)
}
