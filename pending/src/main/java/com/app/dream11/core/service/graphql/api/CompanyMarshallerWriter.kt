package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * A null list is skipped entirely; an empty list writes no items.
 */
object CompanyMarshallerWriter : Function2<List<OffersQuery.Logo>?, onStateChanged.InstrumentAction, Unit> by ({ value:
    List<OffersQuery.Logo>?, listItemWriter: onStateChanged.InstrumentAction ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.values(it.marshaller()) }
})
