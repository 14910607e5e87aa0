package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Marshallers are written in list order; a null list writes nothing.
 */
object Data1MarshallerWriter : Function2<List<OffersQuery.Artwork>?, onStateChanged.InstrumentAction, Unit> by ({ value:
    List<OffersQuery.Artwork>?, listItemWriter: onStateChanged.InstrumentAction ->
    // Writes each item's marshaller to the list
    value?.forEach { listItemWriter.values(it.marshaller()) }
})
