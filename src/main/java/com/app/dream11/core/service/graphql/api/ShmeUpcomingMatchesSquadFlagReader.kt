/*
 * Singleton function that builds one Flag by passing the reader directly to Flag's invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Flag

internal object ShmeUpcomingMatchesSquadFlagReader : (ResponseReader) -> Flag{
  public override fun invoke(reader: ResponseReader): Flag = Flag(reader)
}
