/*
 * Wraps WatchNowPayLater's companion invoke in a function object, so code expecting a reader
 * function can build WatchNowPayLater from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryAlneRenVideoPlayerLiveCompanionInvokeWatchNowPayLater:(ResponseReader)->WatchAlneRenLiveQuery.WatchNowPayLater {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater =
      WatchAlneRenLiveQuery.WatchNowPayLater.invoke(reader)
}
