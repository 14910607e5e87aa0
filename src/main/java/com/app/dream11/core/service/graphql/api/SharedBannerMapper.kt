/*
 * ResponseFieldMapper for ContestShareQuery.SharedBanner whose map hands the ResponseReader to the
 * SharedBanner companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SharedBannerMapper : ResponseFieldMapper<ContestShareQuery.SharedBanner> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(responseReader)
}
