package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a reader to Site, the same factory that SiteReader calls.
 */
class OffersSiteMapper : onLaunch<OffersQuery.Site> {
    public override fun map(responseReader: `ComponentActivity$2$1`): OffersQuery.Site =
        OffersQuery.Site.invoke(responseReader)
}
