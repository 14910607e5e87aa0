/*
 * Builds a Flag2 by handing the reader, already positioned on one flag object, straight to the
 * Flag2 constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag2

internal object Squad2FlagReader : (ResponseReader) -> Flag2{
  public override fun invoke(reader: ResponseReader): Flag2 = Flag2(reader)
}
