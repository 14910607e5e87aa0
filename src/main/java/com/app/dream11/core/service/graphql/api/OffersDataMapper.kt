package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Builds OffersQuery.Data by delegating to its invoke factory on responseReader.
 */
class OffersDataMapper : onLaunch<OffersQuery.Data> {
    public override fun map(responseReader: `ComponentActivity$2$1`): OffersQuery.Data =
        OffersQuery.Data.invoke(responseReader)
}
