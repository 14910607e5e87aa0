/*
 * Reader function that builds a ContestShareQuery.SharedBanner by passing the ResponseReader to
 * the SharedBanner companion's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourSharedBannerReader : (ResponseReader) -> ContestShareQuery.SharedBanner {
  override fun invoke(reader: ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(reader)
}
