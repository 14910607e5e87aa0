/*
 * ResponseFieldMapper for ContestShareQuery.Match whose map passes the ResponseReader to the Match
 * companion's invoke and returns that result unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchMapper : ResponseFieldMapper<ContestShareQuery.Match> {
  override fun map(responseReader: ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(responseReader)
}
