package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`
import o.onLaunch

/**
 * Adapts the generic map call to OffersQuery.Company's own invoke factory.
 */
class CompanyMapper : onLaunch<OffersQuery.Company> {
    public override fun map(responseReader: `ComponentActivity$2$1`): OffersQuery.Company =
        OffersQuery.Company.invoke(responseReader)
}
