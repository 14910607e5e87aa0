/*
 * Maps a response reader to an OffersQuery.PromotionFeedBanner by passing the reader unchanged to
 * PromotionFeedBanner.invoke, and the mapper holds no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionFeedBannerMapper : ResponseFieldMapper<OffersQuery.PromotionFeedBanner> {
    public override fun map(responseReader: ResponseReader): OffersQuery.PromotionFeedBanner =
        OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
