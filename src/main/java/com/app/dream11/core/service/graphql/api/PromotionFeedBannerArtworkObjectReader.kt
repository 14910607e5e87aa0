package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Object reader handed to PromotionFeedBannerArtworkReader for each Artwork3 element.
 */
object PromotionFeedBannerArtworkObjectReader : Function1<`ComponentActivity$2$1`, OffersQuery.Artwork3> by ({
    OffersQuery.Artwork3.invoke(it)
})
