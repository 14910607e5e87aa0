package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a reader to Data1 through its invoke factory, nothing else.
 */
class Data1Mapper : onLaunch<OffersQuery.Data1> {
    public override fun map(responseReader: `ComponentActivity$2$1`): OffersQuery.Data1 =
        OffersQuery.Data1.invoke(responseReader)
}
