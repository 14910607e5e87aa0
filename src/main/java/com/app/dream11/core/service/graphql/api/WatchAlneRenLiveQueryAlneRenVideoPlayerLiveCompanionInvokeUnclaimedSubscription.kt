/*
 * Wraps UnclaimedSubscription's companion invoke in a function object, so code expecting a reader
 * function can build UnclaimedSubscription from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionInvokeUnclaimedSubscription:(ResponseReader)->WatchAlneRenLiveQuery.UnclaimedSubscription {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.UnclaimedSubscription =
      WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(reader)
}
