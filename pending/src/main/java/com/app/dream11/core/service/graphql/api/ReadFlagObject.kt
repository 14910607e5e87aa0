package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * The declared result is nullable, yet this override always returns a non-null Flag.
 */
internal object ReadFlagObject : Function1<`ComponentActivity$2$1`.Instrument, PromotionalMatchesQuery.Flag?>
    {
  // Reads one list item as a nested object.
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): PromotionalMatchesQuery.Flag =
      reader.Instrument(
    ParseFlag)
}
