package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Forwards to LiveBroadcast.invoke; any reader failure propagates unchanged to the caller.
 */
public class LiveBroadcastMapper : ResponseMapper<PromotionalMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast.invoke(responseReader)
}
