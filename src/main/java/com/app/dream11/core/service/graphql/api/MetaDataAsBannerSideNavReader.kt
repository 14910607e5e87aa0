package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Builds the AsBannerSideNav variant, with the same shape as MetaDataAsBannerNewHomeReader.
 */
object MetaDataAsBannerSideNavReader : Function1<`ComponentActivity$2$1`, OffersQuery.AsBannerSideNav> by ({
    OffersQuery.AsBannerSideNav.invoke(it)
})
