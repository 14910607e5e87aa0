package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * The cast throws if the nested read returns null or non-Artwork3.
 */
object PromotionFeedBannerArtworkReader : Function1<`ComponentActivity$2$1`.Instrument, OffersQuery.Artwork3> by ({
    // Reads the list item as a nested object
    it.Instrument(PromotionFeedBannerArtworkObjectReader) as OffersQuery.Artwork3
})
