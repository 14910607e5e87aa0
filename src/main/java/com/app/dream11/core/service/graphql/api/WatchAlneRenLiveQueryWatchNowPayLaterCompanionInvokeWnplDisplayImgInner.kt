/*
 * Inner step of WnplDisplayImg list-item reading, which builds WnplDisplayImg from the object's
 * ResponseReader through the companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object WatchAlneRenLiveQueryWatchNowPayLaterCompanionInvokeWnplDisplayImgInner:(ResponseReader)->WatchAlneRenLiveQuery.WnplDisplayImg {
  override fun invoke(reader: ResponseReader): WatchAlneRenLiveQuery.WnplDisplayImg =
      WatchAlneRenLiveQuery.WnplDisplayImg.invoke(reader)
}
