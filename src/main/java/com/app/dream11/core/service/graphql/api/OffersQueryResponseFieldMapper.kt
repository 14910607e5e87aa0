/*
 * Maps a ResponseReader to OffersQuery.Data by building Data straight from the reader, so Data
 * decides which fields are read.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.OffersQuery.Data

class OffersQueryResponseFieldMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data =
      Data(responseReader)
}
