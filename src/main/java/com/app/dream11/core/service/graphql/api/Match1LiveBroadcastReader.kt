/*
 * Builds a LiveBroadcast2 from a reader positioned on a live broadcast object, leaving all field
 * parsing to LiveBroadcast2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast2

internal object Match1LiveBroadcastReader : (ResponseReader) -> LiveBroadcast2 {
  public override fun invoke(reader: ResponseReader): LiveBroadcast2 = LiveBroadcast2.invoke(reader)
}
