/*
 * Writes images as list items in list order, each through its own marshaller; a null list writes
 * no items at all.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AwardEdgeImageListWriter : (List<ProfileQuery.Image>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<ProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
