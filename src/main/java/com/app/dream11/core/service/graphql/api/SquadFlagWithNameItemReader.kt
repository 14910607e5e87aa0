/*
 * Builds a ContestShareQuery.FlagWithName from a ResponseReader through the FlagWithName
 * companion's invoke, and SquadFlagWithNameReader uses it for every list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameItemReader : (ResponseReader) -> ContestShareQuery.FlagWithName {
  override fun invoke(reader: ResponseReader): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(reader)
}
