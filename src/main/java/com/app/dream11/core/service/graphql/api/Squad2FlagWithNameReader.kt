/*
 * Turns a reader positioned on one object into a FlagWithName2 by passing it directly to that
 * type's reader-taking constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName2

internal object Squad2FlagWithNameReader : (ResponseReader) -> FlagWithName2{
  public override fun invoke(reader: ResponseReader): FlagWithName2 = FlagWithName2(reader)
}
