/*
 * Singleton function that builds one FlagWithName by passing the reader directly to FlagWithName's
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName

internal object ShmeUpcomingMatchesSquadFlagWithNameReader : (ResponseReader) -> FlagWithName{
  public override fun invoke(reader: ResponseReader): FlagWithName = FlagWithName(reader)
}
