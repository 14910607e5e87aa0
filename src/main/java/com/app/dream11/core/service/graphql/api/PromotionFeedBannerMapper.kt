package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a reader to PromotionFeedBanner through its invoke factory, nothing else.
 */
class PromotionFeedBannerMapper : onLaunch<OffersQuery.PromotionFeedBanner> {
    public override fun map(responseReader: `ComponentActivity$2$1`): OffersQuery.PromotionFeedBanner =
        OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
