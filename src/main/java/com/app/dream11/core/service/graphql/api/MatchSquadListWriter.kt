/*
 * Serializes a squad list by writing each ContestShareQuery.Squad, in list order, as one object
 * item through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object MatchSquadListWriter : (List<ContestShareQuery.Squad>?, onStateChanged.ListItemWriter) ->
    Unit {
  override fun invoke(list: List<ContestShareQuery.Squad>?, listItemWriter: onStateChanged.ListItemWriter) {
    // A null list is skipped by the safe call, so it writes no items, just like an empty list.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
