/*
 * Reads one element of a flag list as a nested object and turns its fields into a Flag by
 * delegating to ShmeUpcomingMatchesSquadFlagReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagObjectReaderImpl : (ResponseReader.ListItemReader) -> Flag{
  public override fun invoke(
    reader: ResponseReader.ListItemReader,
  ): Flag = reader.readObject(ShmeUpcomingMatchesSquadFlagReader)
}
