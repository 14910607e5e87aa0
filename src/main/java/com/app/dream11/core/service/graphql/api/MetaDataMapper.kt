package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a reader to MetaData, the same factory Data1MetaDataReader calls.
 */
class MetaDataMapper : onLaunch<OffersQuery.MetaData> {
    public override fun map(responseReader: `ComponentActivity$2$1`): OffersQuery.MetaData =
        OffersQuery.MetaData.invoke(responseReader)
}
