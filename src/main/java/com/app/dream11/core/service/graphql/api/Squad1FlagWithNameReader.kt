/*
 * Turns a reader positioned on one object into a FlagWithName1 by passing it directly to that
 * type's reader-taking constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.FlagWithName1

internal object Squad1FlagWithNameReader : (ResponseReader) -> FlagWithName1{
  public override fun invoke(reader: ResponseReader): FlagWithName1 = FlagWithName1(reader)
}
