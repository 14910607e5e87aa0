package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner
import o.ResponseReader

/**
 * Reads one list element as an object through the single-object reader.
 */
private val PromotionFeedBannerFromListItem:
    (ResponseReader.ListItemReader) -> PromotionFeedBanner = { reader ->
        reader.readObject(PromotionFeedBannerFromReader)
}
