/*
 * Writes a Flag list into a ListItemWriter in list order, one object per element; a null or empty
 * list produces no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object WriteFlags : Function2<List<PromotionalMatchesQuery.Flag>?, onStateChanged.ListItemWriter,
    Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(value: List<PromotionalMatchesQuery.Flag>?, listItemWriter: onStateChanged.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
