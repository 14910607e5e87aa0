package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * The cast throws if the nested read yields null or another type.
 */
object Data1ArtworkReader : Function1<`ComponentActivity$2$1`.Instrument, OffersQuery.Artwork> by ({
    // Reads the list item as a nested object
    it.Instrument(Data1ArtworkObjectReader) as OffersQuery.Artwork
})
