/*
 * Wraps LiveBroadcast1.invoke as a Function1, so a nested LiveBroadcast1 object can be built from
 * the ResponseReader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast1

@Suppress("UNUSED_PARAMETER", "RemoveExplicitTypeArguments")
internal object Edge1LiveBroadcastReader : Function1<ResponseReader, LiveBroadcast1> {
  override fun invoke(reader: ResponseReader): LiveBroadcast1 = LiveBroadcast1.invoke(reader)
}
