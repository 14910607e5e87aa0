/*
 * Apollo field mapper that builds the nullable LiveBroadcast1 object from a response reader,
 * leaving all field parsing to LiveBroadcast1.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast1

public class LiveBroadcast1Mapper : ResponseFieldMapper<LiveBroadcast1?> {
  public override fun map(responseReader: ResponseReader): LiveBroadcast1? = LiveBroadcast1.invoke(responseReader)
}
