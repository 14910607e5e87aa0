/*
 * Reads one list element as a nested object and delegates parsing of its fields to
 * Squad1FlagWithNameReader, so each list item yields one FlagWithName1.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagWithNameObjectReaderImpl : (ResponseReader.ListItemReader) -> FlagWithName1{
  public override fun invoke(
    reader: ResponseReader.ListItemReader,
  ): FlagWithName1 = reader.readObject(Squad1FlagWithNameReader)
}
