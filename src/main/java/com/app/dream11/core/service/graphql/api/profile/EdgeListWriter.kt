/*
 * Writes each MiniProfileQuery.Image in the list as an object through that item's marshaller, in
 * list order; a null or empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EdgeListWriter : Function2<List<MiniProfileQuery.Image>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MiniProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null)
    for (item in list) {
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
