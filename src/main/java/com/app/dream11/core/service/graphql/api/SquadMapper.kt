/*
 * ResponseFieldMapper for ContestShareQuery.Squad whose map passes the ResponseReader to the Squad
 * companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadMapper : ResponseFieldMapper<ContestShareQuery.Squad> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(responseReader)
}
