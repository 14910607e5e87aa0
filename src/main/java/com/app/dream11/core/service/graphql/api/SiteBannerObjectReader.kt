package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Object reader used by SiteBannerReader for each Banner element.
 */
object SiteBannerObjectReader : Function1<`ComponentActivity$2$1`, OffersQuery.Banner> by ({ OffersQuery.Banner.invoke(it) })
