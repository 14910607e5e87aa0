/*
 * Builds a LiveBroadcast from the reader through that type's invoke. The mapper's result type
 * admits null, so callers must handle a missing broadcast.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast

public class ShmeUpcomingMatchesLiveBroadcastMapper : ResponseFieldMapper<LiveBroadcast?> {
  public override fun map(responseReader: ResponseReader): LiveBroadcast? = LiveBroadcast.invoke(responseReader)
}
