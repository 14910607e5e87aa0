/*
 * Builds ContestShareQuery.Data from the given response reader by calling that type's invoke. The
 * mapper adds no field reading of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareDataMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Data =
      ContestShareQuery.Data.invoke(responseReader)
}
