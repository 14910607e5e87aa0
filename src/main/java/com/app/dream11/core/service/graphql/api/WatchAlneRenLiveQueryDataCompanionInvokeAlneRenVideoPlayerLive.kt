package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the AlneRenVideoPlayerLive field using its own companion invoke.
 */
internal object WatchAlneRenLiveQueryDataCompanionInvokeAlneRenVideoPlayerLive:(ResponseReader)->WatchAlneRenLiveQuery.AlneRenVideoPlayerLive {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive =
      WatchAlneRenLiveQuery.AlneRenVideoPlayerLive.invoke(reader)
}
