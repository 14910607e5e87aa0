package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * A null list writes nothing; otherwise one marshaller per element, in order.
 */
object PromotionFeedBannerMarshallerWriter : Function2<List<OffersQuery.Artwork3>?, onStateChanged.InstrumentAction, Unit> by
        ({ value: List<OffersQuery.Artwork3>?, listItemWriter: onStateChanged.InstrumentAction ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.values(it.marshaller()) }
})
