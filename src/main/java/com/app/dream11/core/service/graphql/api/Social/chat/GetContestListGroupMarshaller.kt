/*
 * Writes a list of edges back out item by item, serialising each edge through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetContestListGroupMarshaller :
    Function2<List<ContestListForGroupQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(list: List<ContestListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      // A null list writes nothing at all, while a null element passes null to writeObject rather
      // than being skipped.
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
