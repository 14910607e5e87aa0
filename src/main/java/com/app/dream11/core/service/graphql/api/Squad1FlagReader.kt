/*
 * Builds a Flag1 by handing the reader, already positioned on one flag object, straight to the
 * Flag1 constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag1

internal object Squad1FlagReader : (ResponseReader) -> Flag1{
  public override fun invoke(reader: ResponseReader): Flag1 = Flag1(reader)
}
