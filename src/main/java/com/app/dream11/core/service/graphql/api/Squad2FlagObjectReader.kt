/*
 * Reads one element of a flag list as a nested object and passes that object's reader to
 * Squad2FlagReader, which builds the resulting Flag2.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad2FlagObjectReaderImpl : (ResponseReader.ListItemReader) -> Flag2{
  public override fun invoke(
    reader: ResponseReader.ListItemReader,
  ): Flag2 = reader.readObject(Squad2FlagReader)
}
