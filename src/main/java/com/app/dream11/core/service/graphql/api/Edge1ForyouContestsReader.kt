/*
 * Wraps ForyouContests.invoke as a Function1, so a nested ForyouContests object can be built from
 * the ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ForyouContests

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1ForyouContestsReader : Function1<ResponseReader, ForyouContests> {
  override fun invoke(reader: ResponseReader): ForyouContests = ForyouContests.invoke(reader)
}
