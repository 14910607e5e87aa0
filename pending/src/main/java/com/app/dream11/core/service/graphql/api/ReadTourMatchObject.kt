package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Wraps ParseTourMatch so that each list element is read as a nested object.
 */
internal object ReadTourMatchObject :
  Function1<`ComponentActivity$2$1`.Instrument, PromotionalMatchesQuery.TourMatch?> {
  // Reads one list item as a nested object.
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): PromotionalMatchesQuery.TourMatch =
      reader.Instrument(ParseTourMatch)
}
