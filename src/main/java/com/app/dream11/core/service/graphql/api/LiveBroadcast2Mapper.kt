/*
 * Apollo field mapper that builds the nullable LiveBroadcast2 object from a response reader,
 * leaving all field parsing to LiveBroadcast2.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast2

public class LiveBroadcast2Mapper : ResponseFieldMapper<LiveBroadcast2?> {
  public override fun map(responseReader: ResponseReader): LiveBroadcast2? =
      LiveBroadcast2.invoke(responseReader)
}
