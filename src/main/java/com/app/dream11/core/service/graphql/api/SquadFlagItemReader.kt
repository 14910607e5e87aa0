/*
 * Builds a ContestShareQuery.Flag from a ResponseReader through the Flag companion's invoke, and
 * SquadFlagReader uses it for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagItemReader : (ResponseReader) -> ContestShareQuery.Flag {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(reader)
}
