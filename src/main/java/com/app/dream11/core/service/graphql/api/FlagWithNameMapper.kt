/*
 * ResponseFieldMapper for ContestShareQuery.FlagWithName whose map hands the ResponseReader to the
 * FlagWithName companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithNameMapper : ResponseFieldMapper<ContestShareQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(responseReader)
}
