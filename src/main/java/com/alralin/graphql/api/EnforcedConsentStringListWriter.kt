/*
 * Writes every string of a list to a ListItemWriter, one item each, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object EnforcedConsentStringListWriter  : Function2<List<String>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(
    element: List<String>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items and raises no error.
    element?.forEach { item ->
      listItemWriter.writeString(item)
    }
  }
}
