/*
 * Writes a Match list into a ListItemWriter, keeping list order with one object per element; a
 * null or empty list produces no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object WriteMatches : Function2<List<PromotionalMatchesQuery.Match>?, onStateChanged.ListItemWriter,
    Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(
    value: List<PromotionalMatchesQuery.Match>?,
    listItemWriter: onStateChanged.ListItemWriter,
  ) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
