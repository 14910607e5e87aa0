package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * A null list writes nothing; items are written in list order.
 */
object BannerMarshallerWriter : Function2<List<OffersQuery.Data1>?, onStateChanged.InstrumentAction, Unit> by ({ value:
    List<OffersQuery.Data1>?, listItemWriter: onStateChanged.InstrumentAction ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.values(it.marshaller()) }
})
