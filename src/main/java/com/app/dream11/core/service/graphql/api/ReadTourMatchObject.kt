package com.app.dream11.core.service.graphql.api

/**
 * Wraps ParseTourMatch so that each list element is read as a nested object.
 */
internal object ReadTourMatchObject :
  Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, PromotionalMatchesQuery.TourMatch?> {
  // Reads one list item as a nested object.
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): PromotionalMatchesQuery.TourMatch =
      reader.readObject(ParseTourMatch)
}
