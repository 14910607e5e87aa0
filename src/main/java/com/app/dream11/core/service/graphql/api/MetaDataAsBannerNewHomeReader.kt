package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Builds the AsBannerNewHome variant from the reader via its invoke factory.
 */
object MetaDataAsBannerNewHomeReader : Function1<`ComponentActivity$2$1`, OffersQuery.AsBannerNewHome> by ({
    OffersQuery.AsBannerNewHome.invoke(it)
})
