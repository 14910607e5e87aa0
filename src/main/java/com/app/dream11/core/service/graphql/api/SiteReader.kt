package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Plain object reader for Site, with no list wrapping or casting.
 */
object SiteReader : Function1<`ComponentActivity$2$1`, OffersQuery.Site> by ({ OffersQuery.Site.invoke(it) })
