package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/** Reads one shared banner object from a list item of the tour response. */
object SharedBannerReader : Function1<`ComponentActivity$2$1`.Instrument, ContestShareQuery.SharedBanner> {
  override fun invoke(reader: `ComponentActivity$2$1`.Instrument): ContestShareQuery.SharedBanner {
    // Field parsing lives in SharedBannerFieldReader; this object only passes it to the list-item
    // reader.
    return reader.Instrument(SharedBannerFieldReader)
  }
}
