package com.app.dream11.core.service.graphql.api

/** Reads one shared banner object from a list item of the tour response. */
object SharedBannerReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, ContestShareQuery.SharedBanner> {
  override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): ContestShareQuery.SharedBanner {
    // Field parsing lives in SharedBannerFieldReader; this object only passes it to the list-item
    // reader.
    return reader.readObject(TourSharedBannerReader)
  }
}
