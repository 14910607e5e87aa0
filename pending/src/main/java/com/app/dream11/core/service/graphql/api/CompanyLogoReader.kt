package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * The cast throws if the nested read returns null or non-Logo.
 */
object CompanyLogoReader : Function1<`ComponentActivity$2$1`.Instrument, OffersQuery.Logo> by ({
    // Reads the list item as a nested object
    it.Instrument(CompanyLogoObjectReader) as OffersQuery.Logo
})
