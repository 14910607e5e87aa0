/*
 * Serializes a flag list by writing each ContestShareQuery.Flag, in list order, as one object item
 * through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object SquadFlagListWriter : (List<ContestShareQuery.Flag>?, onStateChanged.ListItemWriter) -> Unit
{
  override fun invoke(list: List<ContestShareQuery.Flag>?, listItemWriter: onStateChanged.ListItemWriter) {
    // The safe call skips a null list, so it writes no items, the same result as an empty list.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
