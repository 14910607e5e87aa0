/*
 * Builds a PromotionFeedBanner from a ResponseReader by calling the companion invoke factory with
 * that reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner

internal val PromotionFeedBannerFromReader:
    (ResponseReader) -> PromotionFeedBanner = { reader ->
    PromotionFeedBanner.invoke(reader)
}
