/*
 * Wraps ContestSummary1.invoke as a Function1, so any caller that expects a reader function can
 * turn a ResponseReader into a ContestSummary1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary1

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1ContestSummaryReader : Function1<ResponseReader, ContestSummary1> {
  override fun invoke(reader: ResponseReader): ContestSummary1 = ContestSummary1.invoke(reader)
}
