package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Root mapper: exposes MiniProfileQuery.Data.invoke as a stateless ResponseMapper.
 */
class DataMapper : ResponseMapper<MiniProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Data =
      MiniProfileQuery.Data.invoke(responseReader)
}
