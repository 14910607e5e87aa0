package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Builds a Logo from the reader; used by CompanyLogoReader per list element.
 */
object CompanyLogoObjectReader : Function1<`ComponentActivity$2$1`, OffersQuery.Logo> by ({ OffersQuery.Logo.invoke(it) })
