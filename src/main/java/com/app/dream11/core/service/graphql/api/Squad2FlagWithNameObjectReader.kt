/*
 * Reads one list element as a nested object and delegates parsing of its fields to
 * Squad2FlagWithNameReader, so each list item yields one FlagWithName2.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagWithNameObjectReaderImpl : (ResponseReader.ListItemReader) -> FlagWithName2{
  public override fun invoke(
    reader: ResponseReader.ListItemReader,
  ): FlagWithName2 = reader.readObject(Squad2FlagWithNameReader)
}
