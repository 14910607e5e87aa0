/*
 * Reads one element of a flag list as a nested object and passes that object's reader to
 * Squad1FlagReader, which builds the resulting Flag1.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Squad1FlagObjectReaderImpl : (ResponseReader.ListItemReader) -> Flag1{
  public override fun invoke(
    reader: ResponseReader.ListItemReader,
  ): Flag1 = reader.readObject(Squad1FlagReader)
}
