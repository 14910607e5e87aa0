/*
 * Writes award edges as list items in list order, each through its own marshaller; a null list
 * writes no items at all.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BadgesAwardEdgeListWriter : (List<ProfileQuery.AwardEdge>?, ResponseWriter.ListItemWriter) -> Unit
    {
  override fun invoke(value: List<ProfileQuery.AwardEdge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
