package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Maps a reader to Logo, the same factory CompanyLogoObjectReader calls.
 */
class LogoMapper : onLaunch<OffersQuery.Logo> {
    public override fun map(responseReader: `ComponentActivity$2$1`): OffersQuery.Logo =
        OffersQuery.Logo.invoke(responseReader)
}
