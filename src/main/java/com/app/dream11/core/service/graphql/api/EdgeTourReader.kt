/*
 * Wraps Tour.invoke as a Function1, so a nested Tour object can be built from the ResponseReader
 * it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Tour

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeTourReader : Function1<ResponseReader, Tour> {
  override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}
