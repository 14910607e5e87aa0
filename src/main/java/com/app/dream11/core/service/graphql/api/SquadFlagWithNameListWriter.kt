/*
 * Serializes a list by writing each ContestShareQuery.FlagWithName, in list order, as one object
 * item through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object SquadFlagWithNameListWriter : (List<ContestShareQuery.FlagWithName>?, onStateChanged.ListItemWriter) ->
    Unit {
  override fun invoke(list: List<ContestShareQuery.FlagWithName>?, listItemWriter: onStateChanged.ListItemWriter) {
    // The safe call skips a null list, so it writes no items, exactly as an empty list does.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
