/*
 * Writes each ContestItem.MyTeam in the list through the list item writer using the item's own
 * marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object MyTeamListWriter : (List<ContestItem.MyTeam>?, onStateChanged.ListItemWriter) -> Unit {
  override fun invoke(list: List<ContestItem.MyTeam>?, listItemWriter: onStateChanged.ListItemWriter) {
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
