/*
 * Inner step of ImageUrl list-item reading, which builds ImageUrl from the object's ResponseReader
 * through the companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionInvokeImageUrlInner:(ResponseReader)->WatchAlneRenLiveQuery.ImageUrl {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl =
      WatchAlneRenLiveQuery.ImageUrl.invoke(reader)
}
