package com.app.dream11.core.service.graphql.api

/**
 * The cast throws if the nested read returns null or non-Artwork3.
 */
object PromotionFeedBannerArtworkReader : Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, OffersQuery.Artwork3> by ({
    // Reads the list item as a nested object
    it.readObject(PromotionFeedBannerArtworkObjectReader) as OffersQuery.Artwork3
})
