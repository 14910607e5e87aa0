package com.app.dream11.core.service.graphql.api

/**
 * The cast throws if the nested read returns null or non-Banner.
 */
object SiteBannerReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, OffersQuery.Banner> by ({
    // Reads the list item as a nested object
    it.readObject(SiteBannerObjectReader) as OffersQuery.Banner
})
