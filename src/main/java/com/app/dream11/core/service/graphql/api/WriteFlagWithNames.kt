/*
 * Writes a FlagWithName list into a ListItemWriter in list order, one object per element; a null
 * or empty list writes no items, because forEach then never runs.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onStateChanged

internal object WriteFlagWithNames :
    Function2<List<PromotionalMatchesQuery.FlagWithName>?, onStateChanged.ListItemWriter, Unit> {
  // Writes each list element through its own marshaller.
  override fun invoke(
    value: List<PromotionalMatchesQuery.FlagWithName>?,
    listItemWriter: onStateChanged.ListItemWriter,
  ) {
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
