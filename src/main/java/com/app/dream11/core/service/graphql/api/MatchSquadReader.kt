/*
 * Builds a ContestShareQuery.Squad from a ResponseReader through the Squad companion's invoke, and
 * MatchSquadsReader uses it for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadReader : (ResponseReader) -> ContestShareQuery.Squad {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(reader)
}
