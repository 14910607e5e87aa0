package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner
import o.ResponseReader

/**
 * Exposes the PromotionFeedBanner reader as a function value for nested readObject calls.
 */
internal val PromotionFeedBannerFromReader:
    (ResponseReader) -> PromotionFeedBanner = { reader ->
    PromotionFeedBanner.invoke(reader)
}
