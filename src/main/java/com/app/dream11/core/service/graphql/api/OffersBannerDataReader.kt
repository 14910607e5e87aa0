package com.app.dream11.core.service.graphql.api

/**
 * The cast throws if the nested read returns null or another type.
 */
object OffersBannerDataReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, OffersQuery.Data1> by ({ reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader ->
    // Reads the list item as a nested object
    reader.readObject(BannerDataReader) as OffersQuery.Data1
})
