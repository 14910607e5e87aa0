/*
 * Builds an OffersQuery.Artwork3 from a response reader, and PromotionFeedBannerArtworkReader uses
 * it for each artwork list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object PromotionFeedBannerArtworkObjectReader : Function1<ResponseReader, OffersQuery.Artwork3> by ({
    OffersQuery.Artwork3.invoke(it)
})
