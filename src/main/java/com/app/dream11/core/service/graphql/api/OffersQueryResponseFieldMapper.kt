package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.OffersQuery.Data
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Maps the whole response reader to OffersQuery Data in one step.
 */
class OffersQueryResponseFieldMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data =
      Data(responseReader)
}
