/*
 * Reads one list element as a nested object and hands it to
 * ShmeUpcomingMatchesSquadFlagWithNameReader, so every item in the list becomes one FlagWithName.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameObjectReaderImpl : (ResponseReader.ListItemReader) -> FlagWithName{
  public override fun invoke(
    reader: ResponseReader.ListItemReader,
  ): FlagWithName = reader.readObject(ShmeUpcomingMatchesSquadFlagWithNameReader)
}
