/*
 * Reads one list item as an object and turns it into a PromotionFeedBanner through
 * PromotionFeedBannerFromReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.OffersQuery.PromotionFeedBanner
import com.apollographql.apollo.api.internal.ResponseReader

private val PromotionFeedBannerFromListItem:
    (ResponseReader.ListItemReader) -> PromotionFeedBanner = { reader ->
        reader.readObject(PromotionFeedBannerFromReader)
}
