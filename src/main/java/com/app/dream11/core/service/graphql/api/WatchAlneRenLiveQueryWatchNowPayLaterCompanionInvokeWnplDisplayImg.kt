/*
 * Reads one WnplDisplayImg list item: the item reader's readObject runs the Inner function object
 * on a nested ResponseReader, and the result is cast back to WnplDisplayImg.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryWatchNowPayLaterCompanionInvokeWnplDisplayImg:(ResponseReader.ListItemReader)->WatchAlneRenLiveQuery.WnplDisplayImg {
  override fun invoke(reader: ResponseReader.ListItemReader): WatchAlneRenLiveQuery.WnplDisplayImg =
      reader.readObject(WatchAlneRenLiveQueryWatchNowPayLaterCompanionInvokeWnplDisplayImgInner) as WatchAlneRenLiveQuery.WnplDisplayImg
}
