/*
 * Writes a list of WnplDisplayImg values as list items, one object per element, each through its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object WatchAlneRenLiveQueryWatchNowPayLaterMarshaller:(List<WatchAlneRenLiveQuery.WnplDisplayImg>?,ResponseWriter.ListItemWriter)->Unit {
  override fun invoke(
      list: List<WatchAlneRenLiveQuery.WnplDisplayImg>?,
      listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // A null list writes no items at all, and neither does an empty list.
    list?.forEach{ wnplDisplayImg -> listItemWriter.writeObject(wnplDisplayImg.marshaller()) }
  }
}
