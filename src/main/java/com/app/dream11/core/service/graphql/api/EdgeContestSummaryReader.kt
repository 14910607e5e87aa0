/*
 * Wraps ContestSummary.invoke as a Function1, so a nested ContestSummary object can be built from
 * the ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeContestSummaryReader : Function1<ResponseReader, ContestSummary> {
  override fun invoke(reader: ResponseReader): ContestSummary = ContestSummary.invoke(reader)
}
