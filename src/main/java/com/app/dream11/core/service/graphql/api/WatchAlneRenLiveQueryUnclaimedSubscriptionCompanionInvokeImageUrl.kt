/*
 * Reads one ImageUrl list item: the item reader's readObject runs the Inner function object on a
 * nested ResponseReader, and the result is cast back to ImageUrl.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionInvokeImageUrl:(ResponseReader.ListItemReader)->WatchAlneRenLiveQuery.ImageUrl {
  override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.ImageUrl =
      reader.readObject(WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionInvokeImageUrlInner) as WatchAlneRenLiveQuery.ImageUrl
}
