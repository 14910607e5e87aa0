package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one list element as an object; the cast throws ClassCastException on another type.
 */
internal object WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionInvokeImageUrl:(ResponseReader.ObjectReader)->WatchAlneRenLiveQuery.ImageUrl {
  override fun invoke(reader: ResponseReader.ObjectReader): WatchAlneRenLiveQuery.ImageUrl =
      reader.readObject(WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionInvokeImageUrlInner) as WatchAlneRenLiveQuery.ImageUrl
}
