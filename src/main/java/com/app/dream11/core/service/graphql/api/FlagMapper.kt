/*
 * ResponseFieldMapper for ContestShareQuery.Flag whose map passes the ResponseReader to the Flag
 * companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagMapper : ResponseFieldMapper<ContestShareQuery.Flag> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(responseReader)
}
