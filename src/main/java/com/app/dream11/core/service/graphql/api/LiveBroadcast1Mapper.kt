package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.LiveBroadcast1
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Hands the whole parse to LiveBroadcast1.invoke, so field rules live there.
 */
public class LiveBroadcast1Mapper : ResponseFieldMapper<LiveBroadcast1?> {
  public override fun map(responseReader: ResponseReader): LiveBroadcast1? = LiveBroadcast1.invoke(responseReader)
}
