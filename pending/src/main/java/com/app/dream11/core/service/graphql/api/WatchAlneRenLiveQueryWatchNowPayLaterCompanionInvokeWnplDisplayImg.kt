package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one list element as an object and casts it; any other type throws ClassCastException.
 */
internal object WatchAlneRenLiveQueryWatchNowPayLaterCompanionInvokeWnplDisplayImg:(ResponseReader.ObjectReader)->WatchAlneRenLiveQuery.WnplDisplayImg {
  override fun invoke(reader: ResponseReader.ObjectReader): WatchAlneRenLiveQuery.WnplDisplayImg =
      reader.readObject(WatchAlneRenLiveQueryWatchNowPayLaterCompanionInvokeWnplDisplayImgInner) as WatchAlneRenLiveQuery.WnplDisplayImg
}
