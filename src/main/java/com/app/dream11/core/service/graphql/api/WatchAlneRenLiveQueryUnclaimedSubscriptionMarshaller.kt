/*
 * Writes a list of ImageUrl values as list items, one object per element, each through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object WatchAlneRenLiveQueryUnclaimedSubscriptionMarshaller:(List<WatchAlneRenLiveQuery.ImageUrl>?,ResponseWriter.ListItemWriter)->Unit {
  override fun invoke(
      list: List<WatchAlneRenLiveQuery.ImageUrl>?,
      listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // A null list writes no items at all, and neither does an empty list.
    list?.forEach{ imageUrl -> listItemWriter.writeObject(imageUrl.marshaller()) }
  }
}
