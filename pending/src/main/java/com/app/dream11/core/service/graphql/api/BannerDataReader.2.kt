package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * The cast throws if the nested read returns null or another type.
 */
object BannerDataReader : Function1<`ComponentActivity$2$1`.Instrument, OffersQuery.Data1> by ({ reader: `ComponentActivity$2$1`.Instrument ->
    // Reads the list item as a nested object
    reader.Instrument(BannerDataItemReader) as OffersQuery.Data1
})
