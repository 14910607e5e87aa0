/*
 * Wraps LiveBroadcast.invoke as a Function1, so a nested LiveBroadcast object can be built from
 * the ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object EdgeLiveBroadcastReader : Function1<ResponseReader, LiveBroadcast> {
  override fun invoke(reader: ResponseReader): LiveBroadcast = LiveBroadcast.invoke(reader)
}
