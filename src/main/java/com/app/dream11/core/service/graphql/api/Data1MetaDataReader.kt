package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Reads MetaData as a single object, without list-item wrapping.
 */
object Data1MetaDataReader : Function1<`ComponentActivity$2$1`, OffersQuery.MetaData> by ({ OffersQuery.MetaData.invoke(it) })
