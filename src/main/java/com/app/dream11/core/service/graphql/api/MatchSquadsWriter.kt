/*
 * Writes squads into an Apollo list writer, one object per element, using each squad's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MatchSquadsWriter : Function2<List<PromotionalMatchesQuery.Squad>?, ListItemWriter,
    Unit> {
  public override fun invoke(`value`: List<PromotionalMatchesQuery.Squad>?, listItemWriter:
      ListItemWriter) {
    // A null list writes no items because the safe call skips the loop.
    value?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
